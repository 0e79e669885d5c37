/*
 * Opens the Play Games screen that lists all leaderboards when clicked, using the home screen's
 * API client. The click is ignored while no player is signed in.
 */
package in.ralveren.quickie.activities;

import android.view.View;

import com.google.android.gms.games.Games;

class LeaderboardsClickListener implements View.OnClickListener {
    final NewHome home;

    LeaderboardsClickListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        if (home.isSignedIn()) {
            home.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(home.apiClient), 5001);
        }
    }
}
