/*
 * Asks the user to confirm signing out. A click builds an alert dialog from string resources; its
 * positive button runs SignOutConfirmListener and its negative button runs SignOutCancelListener.
 * Both receive this listener and reach the home screen through its home field.
 */
package in.ralveren.quickie.activities;

import android.app.AlertDialog;
import android.view.View;

import in.ralveren.quickie.R;

class NewHomeSignOutListener implements View.OnClickListener {
    final NewHome home;

    NewHomeSignOutListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(home);
        alertDialog.setTitle(home.getResources().getString(R.string.sign_out_dialog_title));
        alertDialog.setMessage(home.getResources().getString(R.string.sign_out_dialog_message));
        alertDialog.setPositiveButton(home.getResources().getString(R.string.positive_response),
                new SignOutConfirmListener(this));
        alertDialog.setNegativeButton(home.getResources().getString(R.string.negative_response),
                new SignOutCancelListener(this));
        alertDialog.create().show();
    }
}
