/*
 * Leaves the results screen for the category list on click. The results activity is finished, so
 * back does not return to it.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.view.View;

class ResultsToCategoryListener implements View.OnClickListener {
    final ResultsActivity activity;

    ResultsToCategoryListener(ResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(activity, CategoryActivity.class);
        activity.startActivity(intent1);
        activity.finish();
    }
}
