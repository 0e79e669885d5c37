package in.ralveren.quickie.activities;

import android.content.Intent;
import android.view.View;

import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.models.Question;

class ResultsToLevelListener implements View.OnClickListener {
    final ResultsActivity activity;

    ResultsToLevelListener(ResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LevelActivity.class);
        // The category is the first question's, so questions must not be empty or
        // get(0) throws IndexOutOfBoundsException.
        intent.putExtra("Category", DatabaseHelper.getInstance(activity).getCategory(((Question) activity.questions.get(0)).getCategoryId()));
        activity.startActivity(intent);
        // Finishing keeps the results screen off the back stack.
        activity.finish();
    }
}
