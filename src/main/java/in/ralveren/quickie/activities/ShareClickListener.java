/*
 * Builds a text/plain SEND intent whose text is the app name followed by a market: URI for the
 * running package. It is wrapped in a chooser titled by the share string, so the system lists
 * every app that accepts plain text instead of using a default one.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.view.View;

import in.ralveren.quickie.R;

/**
 * Shares the app's name and store link as plain text, through a chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    ShareClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " market://details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
