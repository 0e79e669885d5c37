/*
 * Callback that the host activity implements to receive the level picked in LevelFragment.
 */
package in.ralveren.quickie.b;

import in.ralveren.quickie.models.Level;

public interface LevelSelectListener
{
    void onLevelSelected( Level level );
}
