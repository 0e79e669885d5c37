/*
 * Runs the home screen: it builds the title, points counter and buttons, and keeps a Google Play
 * Games connection whose state switches between a sign-in bar and a leaderboards-and-achievements
 * bar. onCreate builds the API client and starts connecting. On success the callbacks show the
 * signed-in bar, save the player's name and id, unlock achievements and submit scores. On failure
 * they show the signed-out bar and may try one resolution, whose outcome returns through
 * onActivityResult with request code 9001 and reconnects on success. onStart and onStop connect
 * and disconnect with visibility, while onResume and onPause drive the points animation and music.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;

import in.ralveren.quickie.R;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.fonts.FontLoader;
import in.ralveren.quickie.achievements.GameProgress;
import in.ralveren.quickie.utils.Animations;
import in.ralveren.quickie.utils.MusicManager;

/**
 * The activity registers itself as both the connection callback and the failure listener on
 * apiClient, so every connection outcome arrives at onConnected, onConnectionFailed or
 * onConnectionSuspended below.
 */
public class NewHome extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private TextView titleView, signOutView, pointsView;

    private Button playButton;
    /**
     * Set while a resolution screen started by onConnectionFailed is pending, so a second failure
     * in that window does not launch another one; onActivityResult clears it.
     */
    private boolean signInInProgress = false;
    private SignInButton signInButton;
    /**
     * Lets the first connection failure try a resolution even when the user did not ask to sign
     * in; onConnectionFailed clears it, and nothing shown sets it back to true.
     */
    private boolean autoSignIn = true;

    AppSettings userPrefs;
    DatabaseHelper coinStore;
    GameProgress progress;
    GoogleApiClient apiClient;

    /**
     * isPaused starts true and becomes false in the first onResume, so onPause pauses music only
     * after onResume has run. signInRequested is set in onCreate so the first failed connect tries
     * a resolution.
     */
    boolean isPaused = true, signInRequested = false;


    /**
     * Gates achievement unlocks and score submits, which both need a connected client; it returns
     * true only when apiClient exists and is connected.
     */
    final boolean isSignedIn() {
        Log.d("Sign in Check Home", apiClient + " " + apiClient.isConnected());
        return (apiClient != null && apiClient.isConnected());
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.quizy);
        // Builds the title as one string with the tail scaled to 70%. For example, the length is 5
        // and the tail length is 4, so the span covers indexes 1 to 5 and only the leading "Q"
        // keeps full size.
        SpannableStringBuilder builder = new SpannableStringBuilder("Q");
        builder.append("UIZY");
        builder.setSpan(new RelativeSizeSpan(0.7f), builder.length() - "UIZY".length(),
                builder.length(), 0);

        titleView.setText(builder);
        Animations.fadeIn(1500, titleView);

        TextView tvAppVersion = (TextView) findViewById(R.id.tvAppVersion);
        tvAppVersion.setTypeface(FontLoader.getTypeface(this, 5));
        tvAppVersion.setText("2.0.3");
        Animations.fadeIn(1500, tvAppVersion);

        pointsView = (TextView) findViewById(R.id.tvHomePoints);
        pointsView.setTypeface(FontLoader.getTypeface(this, 5));
        // The counter starts at "0" so the parse on the next lines has a number and the animation
        // counts up from zero to the stored total points.
        pointsView.setText("0");
        Animations.dropOut(1500, pointsView);
        Animations.dropOut(1500, findViewById(R.id.ivHomeCoins));
        Animations.animateTextValue(Integer.parseInt(pointsView.getText().toString()),
                DatabaseHelper.getInstance(getApplicationContext()).getTotalPoints(), pointsView);

        playButton = (Button) findViewById(R.id.bPlay);
        Animations.fadeIn(1500, playButton);
        playButton.setOnClickListener(new NewHomePlayClickListener(this));

        ((TextView) findViewById(R.id.tvSettings)).setOnClickListener(new NewHomeSettingsClickListener(this));

        ((TextView) findViewById(R.id.tvVolumeToggle)).setOnClickListener(new NewHomeVolumeToggleListener(this));
        Animations.dropOut(1500, findViewById(R.id.settings));

        signInButton = (SignInButton) findViewById(R.id.sign_in_button);
        // Sign-in, sign-out, play, settings, volume, leaderboard and achievement clicks are each
        // handled by a separate listener object that receives this activity.
        signInButton.setOnClickListener(new NewHomeSignInListener(this));

        signOutView = (TextView) findViewById(R.id.tvSignOut);
        signOutView.setOnClickListener(new NewHomeSignOutListener(this));

        findViewById(R.id.leaderboards).setOnClickListener(new LeaderboardsClickListener(this));

        findViewById(R.id.achievements).setOnClickListener(new AchievementsClickListener(this));
        // Must run after all views above are looked up, since it reads titleView, playButton and
        // signOutView.
        applyFonts();
    }

    /**
     * Sets typefaces by index from FontLoader; text views that share an index reuse one looked-up
     * Typeface.
     */
    private void applyFonts() {
        titleView.setTypeface(FontLoader.getTypeface(this, 3));
        playButton.setTypeface(FontLoader.getTypeface(this, 1));
        Typeface font = FontLoader.getTypeface(this, 4);
        ((TextView) findViewById(R.id.tvLeaderboards)).setTypeface(font);
        ((TextView) findViewById(R.id.tvAchievements)).setTypeface(font);
        ((TextView) findViewById(R.id.tvSignInWhy)).setTypeface(FontLoader.getTypeface(this, 1));
        signOutView.setTypeface(FontLoader.getTypeface(this, 4));
        font = FontLoader.getTypeface(this, 0);
        ((TextView) findViewById(R.id.tvSettings)).setTypeface(font);
        ((TextView) findViewById(R.id.tvVolumeToggle)).setTypeface(font);
    }


    /**
     * INVISIBLE rather than GONE keeps the sign-in bar's space in the layout, so the swap with the
     * other bar does not shift the surrounding views.
     */
    private void showSignedInBar() {
        findViewById(R.id.sign_in_bar).setVisibility(View.INVISIBLE);
        findViewById(R.id.leaderboardsAndAchievements).setVisibility(View.VISIBLE);
    }

    final void showSignedOutBar() {
        // Counts the displayed points down from the current text to 0 when the user is shown as
        // signed out.
        Animations.animateTextValue(Integer.parseInt(pointsView.getText().toString()), 0, pointsView);
        findViewById(R.id.leaderboardsAndAchievements).setVisibility(View.INVISIBLE);
        findViewById(R.id.sign_in_bar).setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless connected. Each achievement has a flag in GameProgress; an unlock is
     * sent only when its flag is 0, and the flag is then set to 1 so later calls skip it. The
     * first five checks are independent and all fire on the first connected call.
     */
    void unlockAchievements() {
        if (isSignedIn()) {
            if (progress.survivor() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_survivor));
                progress.survivor(1);
            }

            if (progress.lolUnexpected() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_lol__that_was_unexpected));
                progress.lolUnexpected(1);
            }

            if (progress.proficient() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_proficient));
                progress.proficient(1);
            }

            if (progress.quizHunter() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_quiz_hunter));
                progress.quizHunter(1);
            }

            // In each if/else-if chain only the first achievement whose flag is still 0 is
            // unlocked per call. For example, if omniscient is already 1 and cognizant is 0, this
            // call unlocks cognizant and the next connected call unlocks knowledgeable.
            if (progress.omniscient() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_omniscient));
                progress.omniscient(1);
            } else if (progress.cognizant() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_cognizant));
                progress.cognizant(1);
            } else if (progress.knowledgeable() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_knowledgeable));
                progress.knowledgeable(1);
            }


            if (progress.crusader() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_crusader));
                progress.crusader(1);
            } else if (progress.soldier() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_soldier));
                progress.soldier(1);
            } else if (progress.warrior() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_warrior));
                progress.warrior(1);
            }

            if (progress.scientist() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_scientist));
                progress.scientist(1);
            } else if (progress.technophile() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_technophile));
                progress.technophile(1);
            } else if (progress.researcher() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_researcher));
                progress.researcher(1);
            }

            if (progress.galaxian() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_galaxian));
                progress.galaxian(1);
            } else if (progress.earthomaniac() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_earthomaniac));
                progress.earthomaniac(1);
            } else if (progress.homoSapien() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_homo_sapien));
                progress.homoSapien(1);
            }

            if (progress.technoventor() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_technoventor));
                progress.technoventor(1);
            } else if (progress.automator() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_automator));
                progress.automator(1);
            } else if (progress.techie() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_techie));
                progress.techie(1);
            }

            if (progress.accreditedAmbassador() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_accredited_ambassador));
                progress.accreditedAmbassador(1);
            } else if (progress.promisingProspect() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_promising_prospect));
                progress.promisingProspect(1);
            } else if (progress.informedCitizen() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_informed_citizen));
                progress.informedCitizen(1);
            }

            if (progress.novelist() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_novelist));
                progress.novelist(1);
            } else if (progress.fictioneer() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_fictioneer));
                progress.fictioneer(1);
            } else if (progress.beginner() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_beginner));
                progress.beginner(1);
            }

            if (progress.economist() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_economist));
                progress.economist(1);
            } else if (progress.analyst() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_analyst));
                progress.analyst(1);
            } else if (progress.wellAware() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_well_aware));
                progress.wellAware(1);
            }

            if (progress.celebrity() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_celebrity));
                progress.celebrity(1);
            } else if (progress.page3() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_page_3));
                progress.page3(1);
            } else if (progress.popular() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_popular));
                progress.popular(1);
            }

            if (progress.tycoon() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_tycoon));
                progress.tycoon(1);
            } else if (progress.entrepreneur() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_entrepreneur));
                progress.entrepreneur(1);
            } else if (progress.rookie() == 0) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_rookie));
                progress.rookie(1);
            }

            // Each tier whose threshold the total has reached is unlocked once, and its flag then
            // skips it on later calls. For example, a total of 12000 unlocks talented and
            // enthusiast.
            if (progress.totalScore() >= 50000 && progress.expert() != 1) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_expert));
                progress.expert(1);
            }
            if (progress.totalScore() >= 10000 && progress.talented() != 1) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_talented));
                progress.talented(1);
            }
            if (progress.totalScore() >= 1000 && progress.enthusiast() != 1) {
                Games.Achievements.unlock(apiClient, getString(R.string.achievement_enthusiast));
                progress.enthusiast(1);
            }
        }
    }

    /**
     * Sends the total score to the main leaderboard first, then one score per category. The loop
     * runs i from 0 to 10, but no case handles 0, so cases 1 to 10 send exactly ten category
     * submits.
     */
    void submitScores() {
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_quizy), progress.totalScore());
            for (int i = 0; i <= 10; i++) {
                switch (i) {
                    case 1:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_basic_gk), progress.basicGkPoints());
                        break;
                    case 2:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_history), progress.historyPoints());
                        break;
                    case 3:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_science), progress.sciencePoints());
                        break;
                    case 4:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_geography), progress.geographyPoints());
                        break;
                    case 5:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_technology), progress.technologyPoints());
                        break;
                    case 6:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_politics), progress.politicsPoints());
                        break;
                    case 7:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_literature), progress.literaturePoints());
                        break;
                    case 8:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_economics), progress.economicsPoints());
                        break;
                    case 9:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_famous), progress.famousPoints());
                        break;
                    case 10:
                        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_startup), progress.startupPoints());
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // 9001 is the request code that onConnectionFailed passes to resolveConnectionFailure, so
        // only results from that resolution screen are handled here.
        if (requestCode == 9001) {
            // Both flags are cleared whatever the outcome, so a later connection failure can start
            // a new resolution if signInRequested is set again.
            signInRequested = false;
            signInInProgress = false;
            if (responseCode == RESULT_OK) {
                // A successful resolution does not connect by itself; calling connect again leads
                // to onConnected or another onConnectionFailed.
                apiClient.connect();
            } else {
                // On cancel or error the user sees an error dialog and the client stays
                // disconnected, with the signed-out bar already showing.
                BaseGameUtils.showActivityResultError(this, requestCode, responseCode, R.string.signin_other_error);
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The bar switches before any Games call, so the UI shows the signed-in state even if the
        // player lookup below returns null.
        showSignedInBar();
        Player p = Games.Players.getCurrentPlayer(apiClient);
        if (p != null) {
            // The stored signed-in flag is what onStart reads on later starts to decide whether to
            // reconnect automatically.
            userPrefs.setSignedIn(true);
            userPrefs.setPlayerName(p.getDisplayName());
            userPrefs.setPlayerId(p.getPlayerId());
        }
        // Achievements are unlocked before scores are submitted on every connect, so each
        // reconnect may unlock one more tier per chain.
        unlockAchievements();
        submitScores();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Runs on every failure, including the silent auto-connect from onCreate, so the user is
        // offered the sign-in button.
        showSignedOutBar();
        if (!signInInProgress) {
            // A resolution is tried only when no other is pending and the user asked to sign in or
            // the one-time auto attempt is still unused. Both triggers are cleared first, so a
            // repeated failure in the same attempt does not loop.
            if (signInRequested || autoSignIn) {
                autoSignIn = false;
                signInRequested = false;
                signInInProgress = true;
                // A false return means no resolution screen was started, so the progress flag is
                // reset at once; otherwise it stays set until onActivityResult.
                if (!BaseGameUtils.resolveConnectionFailure(this, apiClient,
                        result, 9001, getString(R.string.signin_other_error))) {
                    signInInProgress = false;
                }
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Asks for a reconnect right away; the result comes back through onConnected or
        // onConnectionFailed.
        apiClient.connect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client asks for both the Plus and Games APIs and their scopes, and reports to this
        // activity through the two listener interfaces it implements.
        apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).
                addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).
                addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
        signInRequested = true;
        // connect is asynchronous, so its callbacks arrive after this method returns; by then the
        // views and the settings, database and progress singletons below are ready for them.
        apiClient.connect();
        userPrefs = AppSettings.getInstance(getApplicationContext());
        coinStore = DatabaseHelper.getInstance(this);
        progress = GameProgress.getInstance(getApplicationContext());
        setContentView(R.layout.new_home);
        // Must follow setContentView, because initViews looks up views from the new_home layout.
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses music only if onResume has run and set isPaused to false; isPaused is never set
        // back to true here, so later pauses always pause the music.
        if (!isPaused) {
            MusicManager.pauseAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Animates from the number on screen to the current stored total, so points earned on
        // other screens are shown each time the home screen comes back.
        Animations.animateTextValue(Integer.parseInt(pointsView.getText().toString()),
                DatabaseHelper.getInstance(getApplicationContext()).getTotalPoints(), pointsView);
        isPaused = false;
        // Music is started only when not muted, and the toggle's icon text is set to match the
        // mute setting on every resume.
        if (!AppSettings.getInstance(getApplicationContext()).isMuted()) {
            MusicManager.playMusic(this, 0);
            ((TextView) findViewById(R.id.tvVolumeToggle)).
                    setText(getString(R.string.icon_volume_on));
        } else {
            ((TextView) findViewById(R.id.tvVolumeToggle)).setText(getString(R.string.icon_volume_off));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reconnects on start only when an earlier onConnected stored a signed-in player.
        // userPrefs is already assigned because onCreate runs before onStart.
        if (userPrefs.isSignedIn()) {
            apiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects only a connected client; onStart reconnects it when the stored signed-in
        // flag is set.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }
}
