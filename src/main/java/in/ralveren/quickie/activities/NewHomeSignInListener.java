/*
 * Starts sign-in on click: it marks on the home screen that the user asked for it, then connects
 * the API client.
 */
package in.ralveren.quickie.activities;

import android.view.View;

class NewHomeSignInListener implements View.OnClickListener {
    final NewHome home;

    NewHomeSignInListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.signInRequested = true;
        home.apiClient.connect();
    }
}
