/*
 * Binds one category and level to a clicked view: a click passes that pair to the activity's
 * startLevel. Each level button therefore needs its own listener instance.
 */
package in.ralveren.quickie.activities;

import android.view.View;

import in.ralveren.quickie.models.Category;
import in.ralveren.quickie.models.Level;

class LevelClickListener implements View.OnClickListener {
    final PrepareQuestionsActivity activity;
    final Category category;
    final Level level;

    LevelClickListener(PrepareQuestionsActivity activity, Category category, Level level) {
        this.activity = activity;
        this.category = category;
        this.level = level;
    }

    @Override
    public void onClick(View v) {
        activity.startLevel(category, level);
    }
}
