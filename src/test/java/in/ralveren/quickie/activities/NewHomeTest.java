/*
 * Opens the home screen under Robolectric and checks what it shows, its background music, its
 * sign-in flow and what it sends to the games service. Achievement states are seeded through
 * progress() before open(), because opening the screen runs the unlock pass; the results are read
 * from Games.UNLOCKED and Games.BEST_SCORES. The states follow the other tests' meaning: -1 not
 * earned, 0 earned but pending, 1 unlocked. Sign-out, the resolution of a failed sign-in and the
 * signed-in bar are driven through real clicks, dialog buttons and activity results.
 */
package in.ralveren.quickie.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import in.ralveren.quickie.QuizTestBase;
import in.ralveren.quickie.R;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.models.Score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewHomeTest extends QuizTestBase {

    /**
     * The 2 s idle lets work the screen posts after setup run before any assertion.
     */
    private NewHome open() {
        NewHome home = Robolectric.buildActivity(NewHome.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return home;
    }

    private static String text(NewHome home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Signed in means the leaderboard row is VISIBLE and the sign-in bar exactly INVISIBLE; a GONE
     * bar would not count.
     */
    private static boolean signedInBarShown(NewHome home) {
        return home.findViewById(R.id.leaderboardsAndAchievements).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.sign_in_bar).getVisibility() == View.INVISIBLE;
    }

    @Test
    public void opensWithTitleVersionStoredPointsAndSignedInBar() {
        // Stored before open() so the home points read 740 from the database.
        database.updateScore(new Score(2, 1, 740, 1));
        NewHome home = open();
        assertEquals("QUIZY", text(home, R.id.quizy));
        assertEquals("2.0.3", text(home, R.id.tvAppVersion));
        assertEquals("740", text(home, R.id.tvHomePoints));
        assertTrue(signedInBarShown(home));
        // The player id is stored in the settings by the time the screen has opened.
        assertEquals("local", AppSettings.getInstance(context).getPlayerId());
    }

    @Test
    public void volumeToggleMutesAndUnmutesAndKeepsTheSetting() throws Exception {
        NewHome home = open();
        // Music starts on open with the default, unmuted settings.
        assertTrue(musicPlaying());
        // Each click flips playback, swaps the icon glyph and stores the muted flag, so two clicks
        // return every part to its start.
        home.findViewById(R.id.tvVolumeToggle).performClick();
        assertFalse(musicPlaying());
        assertEquals(home.getString(R.string.icon_volume_off), text(home, R.id.tvVolumeToggle));
        assertTrue(AppSettings.getInstance(context).isMuted());
        home.findViewById(R.id.tvVolumeToggle).performClick();
        assertTrue(musicPlaying());
        assertEquals(home.getString(R.string.icon_volume_on), text(home, R.id.tvVolumeToggle));
        assertFalse(AppSettings.getInstance(context).isMuted());
    }

    @Test
    public void musicPausesWhenLeftAndResumesUnlessMuted() throws Exception {
        // The controller is kept so pause and resume can be driven without rebuilding the
        // activity.
        ActivityController<NewHome> controller = Robolectric.buildActivity(NewHome.class).setup();
        controller.pause();
        assertFalse(musicPlaying());
        controller.resume();
        assertTrue(musicPlaying());
        // Muting between the two lifecycle steps stops resume from restarting the music.
        AppSettings.getInstance(context).setMuted(true);
        controller.pause().resume();
        assertFalse(musicPlaying());
    }

    @Test
    public void signedInHomeUnlocksPendingAchievementsOneTierPerChainAndSubmitsScores() {
        // Every chain below starts pending at 0, so the unlock pass on open() has something to
        // send.
        progress().survivor(0);
        progress().omniscient(0);
        progress().cognizant(0);
        progress().warrior(0);
        // 12000 passes the 1000 and 10000 thresholds (enthusiast, talented) but not 50000
        // (expert).
        progress().totalScore(12000);
        progress().historyPoints(480);
        NewHome home = open();
        assertTrue(Games.UNLOCKED.contains(home.getString(R.string.achievement_survivor)));
        assertTrue(Games.UNLOCKED.contains(home.getString(R.string.achievement_omniscient)));
        // Cognizant stays locked because only one tier per chain is sent in a pass, and omniscient
        // took that chain's turn.
        assertFalse(Games.UNLOCKED.contains(home.getString(R.string.achievement_cognizant)));
        assertTrue(Games.UNLOCKED.contains(home.getString(R.string.achievement_warrior)));
        assertTrue(Games.UNLOCKED.contains(home.getString(R.string.achievement_talented)));
        assertTrue(Games.UNLOCKED.contains(home.getString(R.string.achievement_enthusiast)));
        assertFalse(Games.UNLOCKED.contains(home.getString(R.string.achievement_expert)));
        // An unlocked achievement moves from 0 to 1, while cognizant is still pending at 0.
        assertEquals(1, progress().survivor());
        assertEquals(0, progress().cognizant());
        // The total score goes to the overall leaderboard and the history points to the history
        // one.
        assertEquals(12000L, (long) Games.BEST_SCORES.get(home.getString(R.string.leaderboard_quizy)));
        assertEquals(480L, (long) Games.BEST_SCORES.get(home.getString(R.string.leaderboard_history)));
        // A second pass sends the tier that was held back.
        home.unlockAchievements();
        assertTrue(Games.UNLOCKED.contains(home.getString(R.string.achievement_cognizant)));
    }

    @Test
    public void totalScoreThresholdsUnlockEachTierOnce() {
        NewHome home = open();
        // Trace: 999 unlocks nothing, 1000 enthusiast, 10000 talented alone, 50000 expert, and
        // 50000 again nothing, because each tier is sent once.
        int[] totals = {999, 1000, 10000, 50000, 50000};
        int[] names = {0, R.string.achievement_enthusiast, R.string.achievement_talented, R.string.achievement_expert, 0};
        for (int i = 0; i < totals.length; i++) {
            // Cleared on every pass so the size counts only that pass's unlocks.
            Games.UNLOCKED.clear();
            progress().totalScore(totals[i]);
            home.unlockAchievements();
            assertEquals(names[i] == 0 ? 0 : 1, Games.UNLOCKED.size());
            if (names[i] != 0) assertTrue(Games.UNLOCKED.contains(home.getString(names[i])));
        }
    }

    @Test
    public void signOutConfirmedResetsCoinsAndAutoSignInAndShowsSignInBar() {
        // Stored points make the reset visible as the display dropping to "0".
        database.updateScore(new Score(1, 1, 300, 1));
        NewHome home = open();
        home.findViewById(R.id.tvSignOut).performClick();
        // The positive button confirms; the idle lets the disconnect and the view changes finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(home.apiClient.isConnected());
        assertFalse(AppSettings.getInstance(context).shouldAutoConnect());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.leaderboardsAndAchievements).getVisibility());
        // After sign-out both the shown points and the sum of the coin column read zero.
        assertEquals("0", text(home, R.id.tvHomePoints));
        assertEquals(0, count("SELECT SUM(coins) FROM score"));

        // Signing in again by hand restores the connection and the signed-in bar.
        home.findViewById(R.id.sign_in_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.apiClient.isConnected());
        assertTrue(signedInBarShown(home));
    }

    @Test
    public void signOutCancelledKeepsThePlayerSignedIn() {
        NewHome home = open();
        home.findViewById(R.id.tvSignOut).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and leaves the connection, the bar and auto
        // sign-in as they were.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(home.apiClient.isConnected());
        assertTrue(signedInBarShown(home));
        assertTrue(AppSettings.getInstance(context).shouldAutoConnect());
    }

    @Test
    public void leaderboardsAndAchievementsOpenOnlyWhenSignedIn() {
        NewHome home = open();
        home.findViewById(R.id.leaderboards).performClick();
        // Each button starts an intent whose action names the games screen to show.
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.achievements).performClick();
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", shadowOf(home).getNextStartedActivity().getAction());
        // Once disconnected neither button starts anything, so the queue of started activities
        // stays empty.
        home.apiClient.disconnect();
        home.findViewById(R.id.leaderboards).performClick();
        home.findViewById(R.id.achievements).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void failedSignInStartsOneResolutionThenReconnectsOrShowsTheError() {
        NewHome home = open();
        // Disconnecting first makes the failure apply to a signed-out client.
        home.apiClient.disconnect();
        Intent resolution = new Intent("resolve");
        // A failure that has a resolution shows the sign-in bar and starts the resolution for a
        // result with request code 9001.
        home.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, resolution));
        assertEquals(View.VISIBLE, home.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(9001, shadowOf(home).getNextStartedActivityForResult().requestCode);
        // A second failure while that resolution is open starts nothing more.
        home.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, resolution));
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        // An RESULT_OK from the resolution makes the client connect.
        shadowOf(home).receiveResult(resolution, android.app.Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(home.apiClient.isConnected());

        home.apiClient.disconnect();
        // With a sign-in requested and no resolution to start, the failure ends in an error
        // dialog.
        home.signInRequested = true;
        home.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null));
        assertEquals(home.getString(R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
