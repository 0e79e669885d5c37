/*
 * Drives the quiz screen under Robolectric with the main looper's clock under the test's control.
 * start() launches the activity with ten questions and their answers as intent extras. idle() then
 * moves the countdown and the delayed feedback steps, and clicks land on the option views of the
 * flipper's current page. Each test reads its outcome back from the activity's score fields, the
 * progress text and the shared `answers` list, whose entries the screen updates as questions are
 * answered, timed out or handed to the results screen.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.ralveren.quickie.QuizTestBase;
import in.ralveren.quickie.R;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.models.Answer;
import in.ralveren.quickie.models.Question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GamePlayTest extends QuizTestBase {
    /**
     * Option numbers 1 to 4 map to these ids in order, so option(n) reads index n - 1.
     */
    private static final int[] OPTIONS = {R.id.tvOptionA, R.id.tvOptionB, R.id.tvOptionC, R.id.tvOptionD};

    private GamePlayActivity game;
    /**
     * Set by start() and replaced on each call, so after a second start() it holds only the new
     * run's answers.
     */
    private ArrayList answers;

    /**
     * `attempts` is written into every answer before launch because it feeds the points formula;
     * calling start() again builds a fresh activity whose score starts at zero.
     */
    private void start(int attempts) {
        // The timer bar animates on every tick: its frames wait for the test's clock instead of
        // moving it themselves.
        ShadowChoreographer.setPaused(true);
        // Level 1 of category 3, the pair the screen reports as "Level 1" and "Science".
        ArrayList questions = database.getQuestions(1, 3);
        answers = answersOf(questions);
        for (Object answer : answers) ((Answer) answer).setAttempts(attempts);
        Intent intent = new Intent(context, GamePlayActivity.class)
                .putParcelableArrayListExtra("QUESTIONS", questions)
                .putParcelableArrayListExtra("ANSWERS", answers);
        // setup() takes the activity through create, start and resume, so the first question and
        // its countdown are live on return.
        game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
    }

    /**
     * Runs every main-looper message due within `millis` and moves the clock that far; with the
     * choreographer paused, this is the only thing that moves the timer.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Looks inside the flipper's current page, so once the quiz moves on the same number returns
     * the next question's option view.
     */
    private TextView option(int number) {
        View current = ((AdapterViewFlipper) game.findViewById(R.id.quiz_view)).getCurrentView();
        return current.findViewById(OPTIONS[number - 1]);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the background was inflated from, so it can be compared with
     * R.drawable constants.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void rightAndWrongAnswersGiveFeedbackPointsAndMoveOn() {
        // Set before launch so the screen reads it; by the curve tested in the settings screen, 1
        // - log(100 - 99) / log(100) = 1.
        AppSettings.getInstance(context).setVolume(99);
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Collects a shadow for every MediaPlayer created, so the last one after the click is the
        // feedback sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        start(0);
        assertEquals("1/10", text(R.id.tvQuestionProgress));
        assertEquals("Science", text(R.id.tvGPCat));
        assertEquals("Level 1", text(R.id.tvGPLev));
        // Three seconds off a 30 s countdown shown in whole seconds leaves "27".
        idle(3000);
        assertEquals("27", text(R.id.tvTimer));
        int right = ((Answer) answers.get(0)).getCorrectOption();
        option(right).performClick();
        assertEquals(R.drawable.prepare_button_correct, background(option(right)));
        // The feedback sound follows the volume bar, as the music does: 99 is the loudest.
        assertEquals(1f, sounds.get(sounds.size() - 1).getLeftVolume(), 0.001f);
        // One second covers the feedback delay, after which the points are added and the flipper
        // moves on.
        idle(1000);
        // (10 - attempts of 1 + 1) x (30 - 3 s)
        assertEquals(270, game.score);
        assertEquals("2/10", text(R.id.tvQuestionProgress));
        assertEquals(1, ((Answer) answers.get(0)).getCorrect());

        right = ((Answer) answers.get(1)).getCorrectOption();
        // Picks the next option round the four, never the right one: right 2 gives 3, right 4
        // gives 4 % 4 + 1 = 1.
        TextView wrong = option(right % 4 + 1);
        TextView rightView = option(right);
        wrong.performClick();
        assertEquals(R.drawable.prepare_button_incorrect, background(wrong));
        // The wrong pick shows at once; the right option is revealed only after 500 ms, and the
        // question moves on after another 500 ms.
        idle(500);
        assertEquals(R.drawable.prepare_button_correct, background(rightView));
        idle(500);
        assertEquals(270, game.score);
        // `scores` keeps one entry per question; a wrong answer records 0 and leaves the total at
        // 270.
        assertEquals(0, game.scores.get(1));
        assertEquals(0, ((Answer) answers.get(1)).getCorrect());
        // Attempts rise from 0 to 1 even when the answer is wrong.
        assertEquals(1, ((Answer) answers.get(1)).getAttempts());
        assertEquals("3/10", text(R.id.tvQuestionProgress));
    }

    @Test
    public void timeoutsCountAsWrongAndTheLastQuestionOpensTheResults() {
        // The first answer is marked right in advance, so the 0 asserted later proves the timeout
        // overwrote it.
        start(0);
        ((Answer) answers.get(0)).setCorrect(1);
        // Thirty seconds run the whole countdown out without any click.
        idle(30000);
        assertEquals("0", text(R.id.tvTimer));
        idle(1000);
        assertEquals("2/10", text(R.id.tvQuestionProgress));
        assertEquals(0, ((Answer) answers.get(0)).getCorrect());
        // A timed-out question records the full 30000 ms as its time.
        assertEquals(30000f, ((Answer) answers.get(0)).getTimeTaken(), 0);
        // Answers the other nine right, idling 1 s each so the flipper reaches the next page
        // before the next click.
        for (int i = 1; i < 10; i++) {
            option(((Answer) answers.get(i)).getCorrectOption()).performClick();
            idle(1000);
        }
        assertEquals("10/10", text(R.id.tvQuestionProgress));
        // After the tenth question the results screen starts only once these 3 s have passed.
        idle(3000);
        Intent results = shadowOf(game).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        // The extras use the same keys ResultsActivity is fed in its own tests: "Question",
        // "POINTS" and "Score".
        assertEquals(10, results.getParcelableArrayListExtra("Question").size());
        assertEquals(10, results.getIntegerArrayListExtra("POINTS").size());
        assertEquals(game.score, results.getIntExtra("Score", -1));
        assertTrue(game.score > 0);
        assertTrue(game.isFinishing());
    }

    /**
     * Calls onAnswered(milliseconds, correct) directly, skipping the views and the countdown.
     */
    @Test
    public void pointsFallWithEarlierAttemptsDownToAFloor() {
        start(3);
        game.onAnswered(12000f, true);
        // start(3) makes the attempt count 4: (10 - 4 + 1) x (30 - 12 s) = 7 x 18 = 126.
        assertEquals(7 * 18, game.score);
        game.onAnswered(12000f, false);
        assertEquals(7 * 18, game.score);
        // A fresh launch with 4 attempts gives (10 - 5 + 1) x 18 = 108 from a zero score.
        start(4);
        game.onAnswered(12000f, true);
        assertEquals(6 * 18, game.score);
    }
}
