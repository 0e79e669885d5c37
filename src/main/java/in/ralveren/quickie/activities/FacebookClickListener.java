/*
 * Starts a view intent on the address held in the facebook_page string resource, using the
 * SettingsActivity passed in both to read the resource and to start the activity.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.ralveren.quickie.R;

/**
 * Opens the Facebook page.
 */
class FacebookClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    FacebookClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.facebook_page))));
    }
}
