/*
 * Ends a game as a Runnable. It dismisses the progress dialog and packs the activity's questions,
 * answers, scores list and total score into an intent for the results screen. It then starts that
 * screen and finishes the game activity.
 */
package in.ralveren.quickie.activities;

import android.app.ProgressDialog;
import android.content.Intent;

import in.ralveren.quickie.models.Answer;

class ResultsLauncher implements Runnable {
    final GamePlayActivity activity;
    final ProgressDialog dialog;

    ResultsLauncher(GamePlayActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        Intent intent = new Intent(activity, ResultsActivity.class);
        intent.putParcelableArrayListExtra("Question", activity.questions);
        intent.putParcelableArrayListExtra(Answer.NAME, activity.answers);
        intent.putIntegerArrayListExtra("POINTS", activity.scores);
        intent.putExtra("Score", activity.score);
        activity.startActivity(intent);
        // Finishing here means back navigation from the results screen does not return to the
        // completed game.
        activity.finish();
    }
}
