/*
 * Built around a SettingsActivity, it starts a view intent for a market: URI carrying the
 * activity's package name, so the store listing opened always matches the installed package.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page, where the player can write a review.
 */
class EditClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    EditClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
