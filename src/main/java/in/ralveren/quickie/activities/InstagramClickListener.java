/*
 * Starts a view intent on the address in the instagram_page string resource, so the destination
 * changes with the resource alone and this code stays the same.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.ralveren.quickie.R;

/**
 * Opens the Instagram page.
 */
class InstagramClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    InstagramClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.instagram_page))));
    }
}
