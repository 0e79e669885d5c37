package in.ralveren.quickie.adapters;

import in.ralveren.quickie.models.Level;

/**
 * LevelClickListener calls this only for levels whose lock status is 0.
 */
public abstract interface LevelSelectListener
{
  public abstract void onLevelSelected(Level paramLevel);
}
