/*
 * Hands ResultsActivity a played level through its intent extras and checks what it shows, what it
 * stores, which achievements it earns and where its buttons lead. play() builds the level from the
 * seeded questions. Tests then read the stored scores and level locks through `database` and
 * count(), and the achievement states through progress(), where -1 is not earned, 0 earned but
 * pending and 1 unlocked. Scores sent to the games service and unlocks are read from
 * Games.BEST_SCORES and Games.UNLOCKED once a test signs in.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import in.ralveren.quickie.QuizTestBase;
import in.ralveren.quickie.R;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.models.Answer;
import in.ralveren.quickie.models.Category;
import in.ralveren.quickie.models.Score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultsActivityTest extends QuizTestBase {

    /** Signed out, so earned achievements stay pending (0) unless a test signs in. */
    @Before
    public void signOut() {
        AppSettings.getInstance(context).setAutoSignIn(false);
    }

    /** The results of a played level: the first `right` answers right, each taking 5 s. */
    private ActivityController<ResultsActivity> play(int category, int level, int right, int score) {
        // getQuestions takes the level first, then the category; `score` is passed on its own, so
        // the shown and stored score follow it rather than the sum of the per-answer points.
        ArrayList questions = database.getQuestions(level, category);
        ArrayList answers = answersOf(questions);
        ArrayList<Integer> points = new ArrayList<>();
        for (int i = 0; i < answers.size(); i++) {
            ((Answer) answers.get(i)).setCorrect(i < right ? 1 : 0);
            ((Answer) answers.get(i)).setTimeTaken(5000);
            // Each right answer carries 260 points and each wrong one 0.
            points.add(i < right ? 260 : 0);
        }
        Intent intent = new Intent(context, ResultsActivity.class)
                .putParcelableArrayListExtra("Question", questions)
                .putParcelableArrayListExtra(Answer.NAME, answers)
                .putIntegerArrayListExtra("POINTS", points)
                .putExtra("Score", score);
        ActivityController<ResultsActivity> controller = Robolectric.buildActivity(ResultsActivity.class, intent).setup();
        // The 2 s idle lets the screen's posted work, storage included, finish before the caller
        // asserts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return controller;
    }

    private static String text(ResultsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tenRightShowTheResultsStoreThemAndOpenTheNextLevel() {
        ResultsActivity results = play(1, 1, 10, 2600).get();
        assertEquals("Excellent!", text(results, R.id.tvScoreMessage));
        assertEquals("2600", text(results, R.id.tvScoreValue));
        assertEquals("10", text(results, R.id.tvCorrectValue));
        // Ten answers at 5000 ms each give 50 seconds.
        assertEquals("50", text(results, R.id.tvTimeValue));
        assertEquals(R.drawable.basic_bg, shadowOf(results.findViewById(R.id.result_bg).getBackground()).getCreatedFromResId());
        // The best points for the pair are 2600, and this single play adds one coin.
        assertEquals(2600, database.getScorePoints(1, 1));
        assertEquals(1, count("SELECT coins FROM score WHERE cat_id = 1 AND level_id = 1"));
        assertEquals(10, count("SELECT total_corrected FROM records"));
        assertEquals(10, count("SELECT SUM(correct) FROM answer WHERE cat_id = 1 AND level_id = 1"));
        // Ten right unlocks level 2, so the highest open level becomes 2.
        assertEquals(2, database.getMaxClearedLevel(1));
        // Survivor and proficient are earned but stay pending while signed out; quiz hunter stays
        // -1 with other categories still unplayed.
        assertEquals(0, progress().survivor());
        assertEquals(0, progress().proficient());
        assertEquals(-1, progress().quizHunter());
        assertEquals(2600, progress().basicGkPoints());
        assertEquals(2600, progress().totalScore());
        assertEquals(0, progress().historyPoints());

        // Play more opens the level list of the same category and finishes the results.
        results.findViewById(R.id.bPlayMore).performClick();
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((Category) next.getParcelableExtra("Category")).getCategoryId());
        assertTrue(results.isFinishing());
    }

    @Test
    public void fewerThanTenRightKeepTheNextLevelLockedAndNoneRightIsUnexpected() {
        // Nine right leaves level 2 locked and earns survivor but not proficient.
        play(4, 1, 9, 2300);
        assertEquals(1, database.getMaxClearedLevel(4));
        assertEquals(0, progress().survivor());
        assertEquals(-1, progress().proficient());
        assertEquals(-1, progress().lolUnexpected());
        // Replaying the same level with none right earns the unexpected achievement, keeps the
        // better 2300 and still adds a second coin.
        play(4, 1, 0, 0);
        assertEquals(0, progress().lolUnexpected());
        assertEquals(2300, database.getScorePoints(4, 1));
        assertEquals(2, count("SELECT coins FROM score WHERE cat_id = 4 AND level_id = 1"));
        assertEquals(2300, progress().geographyPoints());
    }

    @Test
    public void aPerfectThirdSixthOrNinthLevelEarnsThatCategorysTier() {
        // Level 4 earns no tier; levels 3, 6 and 9 of category 2 each earn the next tier, and
        // history points sum the four plays: 4 x 2000 = 8000.
        play(2, 4, 10, 2000);
        assertEquals(-1, progress().warrior());
        play(2, 3, 10, 2000);
        assertEquals(0, progress().warrior());
        assertEquals(-1, progress().soldier());
        play(2, 6, 10, 2000);
        assertEquals(0, progress().soldier());
        play(2, 9, 10, 2000);
        assertEquals(0, progress().crusader());
        assertEquals(8000, progress().historyPoints());
    }

    @Test
    public void clearingALevelInEveryCategoryEarnsQuizHunter() {
        // With level 1 of categories 2 to 10 already cleared, clearing category 1 completes the
        // set.
        for (int category = 2; category <= 10; category++) database.unlockLevel(category, 1);
        play(1, 1, 10, 2600);
        assertEquals(0, progress().quizHunter());
    }

    @Test
    public void theMessageFollowsTheScore() {
        // Each score sits at a band's lower edge: 500 still reads "Can do better!" while 499 drops
        // to "Try Again!".
        int[] scores = {2500, 2000, 1500, 1000, 500, 499};
        String[] messages = {"Excellent!", "Great!", "Good!", "Not so bad!", "Can do better!", "Try Again!"};
        for (int i = 0; i < scores.length; i++) {
            assertEquals(messages[i], text(play(5, 1, 5, scores[i]).get(), R.id.tvScoreMessage));
        }
    }

    @Test
    public void signedInResultsUnlockPendingAchievementsOneTierPerChainAndSubmitScores() throws Exception {
        // Science starts at 4 x 2900 = 11600; replaying level 3 for 2950 makes it 2900 x 3 + 2950
        // = 11650, and the other 500 brings the total to 12150.
        for (int level = 1; level <= 4; level++) database.updateScore(new Score(3, level, 2900, 1));
        database.updateScore(new Score(1, 1, 500, 1));
        // Scientist and technophile share a chain, so only scientist is sent in this pass.
        progress().scientist(0);
        progress().technophile(0);
        // Auto sign-in and volume are set before play() so the launched screen uses them.
        AppSettings.getInstance(context).setAutoSignIn(true);
        AppSettings.getInstance(context).setVolume(99);
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        ResultsActivity results = play(3, 3, 10, 2950).get();
        assertTrue(Games.UNLOCKED.contains(results.getString(R.string.achievement_survivor)));
        assertTrue(Games.UNLOCKED.contains(results.getString(R.string.achievement_proficient)));
        assertTrue(Games.UNLOCKED.contains(results.getString(R.string.achievement_scientist)));
        assertFalse(Games.UNLOCKED.contains(results.getString(R.string.achievement_technophile)));
        assertTrue(Games.UNLOCKED.contains(results.getString(R.string.achievement_talented)));
        assertTrue(Games.UNLOCKED.contains(results.getString(R.string.achievement_enthusiast)));
        assertFalse(Games.UNLOCKED.contains(results.getString(R.string.achievement_expert)));
        // No level has yet been played with none right.
        assertFalse(Games.UNLOCKED.contains(results.getString(R.string.achievement_lol__that_was_unexpected)));
        // The music and each achievement's sound follow the volume bar: 99 is the loudest.
        assertTrue(sounds.size() > 1);
        for (ShadowMediaPlayer sound : sounds) assertEquals(1f, sound.getLeftVolume(), 0.001f);
        // Survivor, sent this time, moves to 1; researcher is left pending at 0.
        assertEquals(1, progress().survivor());
        assertEquals(0, progress().researcher());
        assertEquals(12150, progress().totalScore());

        assertEquals(12150L, (long) Games.BEST_SCORES.get(results.getString(R.string.leaderboard_quizy)));
        assertEquals(11650L, (long) Games.BEST_SCORES.get(results.getString(R.string.leaderboard_science)));
        // Only the overall and the science leaderboards receive scores.
        assertEquals(2, Games.BEST_SCORES.size());
        // A second pass sends nothing for tiers already at 1.
        Games.UNLOCKED.clear();
        results.unlockAchievements();
        assertFalse(Games.UNLOCKED.contains(results.getString(R.string.achievement_talented)));
        assertFalse(Games.UNLOCKED.contains(results.getString(R.string.achievement_enthusiast)));

        // Signed in, a level with none right unlocks the unexpected achievement straight away.
        play(7, 1, 0, 0);
        assertTrue(Games.UNLOCKED.contains(results.getString(R.string.achievement_lol__that_was_unexpected)));
    }

    @Test
    public void backAndBackToCategoriesLeaveTheResults() {
        ResultsActivity results = play(6, 1, 3, 700).get();
        // Back to categories opens the category list and finishes the results.
        results.findViewById(R.id.bBackToCategories).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertTrue(results.isFinishing());

        results = play(6, 1, 3, 700).get();
        // The back key returns to the level list of the category just played.
        results.onBackPressed();
        Intent back = shadowOf(results).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(6, ((Category) back.getParcelableExtra("Category")).getCategoryId());
    }
}
