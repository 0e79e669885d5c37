/*
 * Handles the negative button of the sign-out dialog. It does nothing, so the dialog simply closes
 * and the user stays signed in.
 */
package in.ralveren.quickie.activities;

import android.content.DialogInterface;

class SignOutCancelListener implements DialogInterface.OnClickListener {
    final NewHomeSignOutListener parent;

    SignOutCancelListener(NewHomeSignOutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
