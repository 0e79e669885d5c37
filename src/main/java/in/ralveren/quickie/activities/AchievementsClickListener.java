/*
 * Opens the Play Games achievements screen when the view is clicked. It acts only while the home
 * screen reports a signed-in player; otherwise the click does nothing.
 */
package in.ralveren.quickie.activities;

import android.view.View;

import com.google.android.gms.games.Games;

class AchievementsClickListener implements View.OnClickListener {
    final NewHome home;

    AchievementsClickListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        if (home.isSignedIn()) {
            home.startActivityForResult(Games.Achievements.getAchievementsIntent(home.apiClient), 5001);
        }
    }
}
