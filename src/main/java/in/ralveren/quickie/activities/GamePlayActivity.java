/*
 * Runs one quiz round. onCreate reads the question and answer lists from the intent, derives a
 * difficulty value from the answers' attempt counts, and gives both lists to an adapter shown in a
 * view flipper. The adapter reports back through QuizListener. onTimerTick updates the countdown
 * text and ring. onAnswered scores the answer and advances the flipper; after the last question it
 * shows a progress dialog and posts ResultsLauncher three seconds later. Scores are kept as a
 * running total and as a list with one entry per question.
 */
package in.ralveren.quickie.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import in.ralveren.quickie.R;
import in.ralveren.quickie.adapters.QuestionAdapter;
import in.ralveren.quickie.adapters.QuizListener;
import in.ralveren.quickie.fonts.FontLoader;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.utils.Animations;
import in.ralveren.quickie.utils.MusicManager;
import in.ralveren.quickie.models.Answer;
import in.ralveren.quickie.models.Question;

import java.util.ArrayList;

public class GamePlayActivity extends AppCompatActivity implements QuizListener {
    ArrayList questions;
    ArrayList answers;
    ArrayList scores;
    boolean firstRun = true;
    int score = 0;
    private int maxAnswerValue;
    private TextView pointsView;
    private TextView timerView;
    private TextView progressView;
    private CircularProgressBar timerBar;
    private AdapterViewFlipper quizView;

    /**
     * Largest attempt count among the answers, or 0 for an empty list. Every element must be an
     * Answer.
     */
    private int findMax(ArrayList answers) {

        int max = 0;
        for (int i = 0; i < answers.size(); i++) {
            if (max < ((Answer) answers.get(i)).getAttempts()) {
                max = ((Answer) answers.get(i)).getAttempts();
            }
        }
        return max;
    }

    @Override
    public void onAnswered(float timeTaken, boolean answered) {
        // This local shadows the field. It stays 0 for an unanswered question, and that 0 is still
        // appended to scores, so the list keeps one entry per question.
        int score = 0;
        if (answered) {
            // maxAnswerValue is the highest attempt count plus one. Below 5 the multiplier is 11
            // minus that value, and from 5 up it is fixed at 6. Seconds left are 30 minus
            // timeTaken in ms over 1000. For example, value 1 with 12000 ms taken gives 10 × 18 =
            // 180 points.
            if (maxAnswerValue < 5) {
                score = (int) ((10 - maxAnswerValue + 1) * (30.0F - timeTaken / 1000));
            } else {
                score = (int) (6 * ((30.0F) - (timeTaken) / 1000));
            }
            this.score += score;
            // Animates from the number currently shown, so pointsView must hold plain integer
            // text, as onCreate sets with "0".
            Animations.animateTextValue(Integer.parseInt(pointsView.getText().toString()),
                    this.score, pointsView);
        }
        this.scores.add(score);
        if (quizView != null) {
            int questionCount = quizView.getAdapter().getCount();
            // getDisplayedChild is zero-based, so this is the one-based number of the question
            // just answered, and the label shows the next one. With 10 questions, answering the
            // 3rd sets "4/10".
            int currentQuestion = quizView.getDisplayedChild() + 1;
            if (currentQuestion < questionCount) {
                progressView.setText((currentQuestion + 1) + "/" + questionCount);
                quizView.showNext();
            }
            // Compares against the size of the questions list, not the adapter count. On the last
            // question the flipper is not advanced.
            if (currentQuestion == questions.size()) {
                //Calculate the final result.
                ProgressDialog pd = new ProgressDialog(this);
                pd.setTitle("Calculating score!");
                pd.setMessage("Please wait while we calculate your score");
                pd.show();
                new Handler().postDelayed(new ResultsLauncher
                        (this, pd), 3000L);
            }
        }
    }

    @Override
    public void onTimerTick(int millis) {
        timerView.setText("" + millis / 1000);
        // Maps the 30000 ms window onto 0–100, so 15000 ms left gives 50. The multiplication comes
        // first because integer division the other way round would truncate to 0.
        timerBar.setProgressWithAnimation((millis * 100) / 30000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questions = getIntent().getParcelableArrayListExtra("QUESTIONS");
        answers = getIntent().getParcelableArrayListExtra("ANSWERS");
        scores = new ArrayList();
        // Must run before the adapter is built. answers must be non-null here, and questions must
        // be non-empty for the lookups of the first question below.
        maxAnswerValue = this.findMax(answers) + 1;
        setContentView(R.layout.activity_gameplay);
        QuestionAdapter adapter = new QuestionAdapter(this, questions, answers);
        quizView = (AdapterViewFlipper) findViewById(R.id.quiz_view);
        quizView.setAdapter(adapter);
        quizView.setInAnimation(this, R.animator.slide_in_right);
        quizView.setOutAnimation(this, R.animator.slide_out_left);
        TextView tvCat = (TextView) findViewById(R.id.tvGPCat);
        tvCat.setText(DatabaseHelper.getInstance(this).
                getCategory(((Question) questions.get(0)).getCategoryId())
                .getName());
        tvCat.setTypeface(FontLoader.getTypeface(this, 5));
        TextView tvLevel = (TextView) findViewById(R.id.tvGPLev);
        tvLevel.setText("Level " + ((Question) questions.get(0)).getLevelId());
        tvLevel.setTypeface(FontLoader.getTypeface(this, 5));
        pointsView = (TextView) findViewById(R.id.tvPoints);
        pointsView.setText("0");
        pointsView.setTypeface(FontLoader.getTypeface(this, 5));
        timerView = (TextView) findViewById(R.id.tvTimer);
        timerView.setText("0");
        timerView.setTypeface(FontLoader.getTypeface(this, 5));
        progressView = (TextView) findViewById(R.id.tvQuestionProgress);
        // The total is shown as 10 at first; onAnswered later rewrites the label using the
        // adapter's real count.
        progressView.setText("1/10");
        progressView.setTypeface(FontLoader.getTypeface(this, 5));
        timerBar = (CircularProgressBar) findViewById(R.id.timer);
        timerBar.setProgress(100);
        Animations.dropOut(1500, timerBar);


    }

    @Override
    public void onDestroy() {
        // Cleared so that a callback arriving after destruction skips the flipper block in
        // onAnswered.
        quizView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!firstRun) MusicManager.pauseAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        firstRun = false;
        boolean isMuted = AppSettings.getInstance(getApplicationContext()).isMuted();
        if (!isMuted) {
            MusicManager.playMusic(this, 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the shared settings on stop; onResume calls getInstance again before reading the
        // mute flag.
        AppSettings.getInstance(getApplicationContext()).close();
    }
}
