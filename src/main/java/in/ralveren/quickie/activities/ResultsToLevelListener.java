package in.ralveren.quickie.activities;

import android.content.Intent;
import android.view.View;

import in.ralveren.quickie.d.DatabaseHelper;

class ResultsToLevelListener implements View.OnClickListener {
    final ResultsActivity activity;

    ResultsToLevelListener(ResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LevelActivity.class);
        // The category comes from the first question's id, so questions must not be empty or
        // get(0) throws IndexOutOfBoundsException.
        intent.putExtra("Category", DatabaseHelper.getInstance(activity).getCategory(activity.questions.get(0).getQuestionId()));
        activity.startActivity(intent);
        // Finishing keeps the results screen off the back stack.
        activity.finish();
    }
}
