/*
 * Completes a confirmed sign-out: clears the sign-in request, then signs out of Play Games and
 * disconnects if the client is connected. It then shows the signed-out bar, turns off auto sign-in
 * and resets the coins.
 */
package in.ralveren.quickie.activities;

import android.content.DialogInterface;

import com.google.android.gms.games.Games;

class SignOutConfirmListener implements DialogInterface.OnClickListener {
    final NewHomeSignOutListener parent;

    SignOutConfirmListener(NewHomeSignOutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.home.signInRequested = false;
        // When the client is not connected, signOut and disconnect are skipped, but the UI,
        // preference and coin resets below still run.
        if (parent.home.apiClient.isConnected()) {
            Games.signOut(parent.home.apiClient);
            parent.home.apiClient.disconnect();
        }
        parent.home.showSignedOutBar();
        parent.home.userPrefs.setAutoSignIn(false);
        parent.home.coinStore.resetCoins();
    }
}
