package in.ralveren.quickie.adapters;

import in.ralveren.quickie.models.Level;

/**
 * LevelClickListener calls this only for levels whose lock status is 0.
 */
public interface LevelSelectListener
{
  void onLevelSelected(Level level);
}
