/*
 * Starts a SENDTO intent whose URI is mailto: plus the contact_mail string resource, so only mail
 * apps are offered and the recipient arrives already filled in.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.ralveren.quickie.R;

/**
 * Writes an e-mail to the contact address.
 */
class MailClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    MailClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.contact_mail))));
    }
}
