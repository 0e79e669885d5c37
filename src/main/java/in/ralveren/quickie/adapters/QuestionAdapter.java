/*
 * Runs the quiz list: each row shows one question and its four options, and the questions and
 * answers lists are read at the same position. getView binds the texts and fonts, gives each
 * option a listener for that row's Answer and starts a countdown. A tap goes to one of the option
 * listeners, which call back into cancelTimer, playFeedbackSound, highlightAfterDelay,
 * clearOptionClicks, saveAnswer and scheduleNextQuestion. The timer, the media player and the
 * answered flag live here and are shared by every row.
 */
package in.ralveren.quickie.adapters;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import in.ralveren.quickie.R;
import in.ralveren.quickie.fonts.FontLoader;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.models.Answer;
import in.ralveren.quickie.models.Question;
import in.ralveren.quickie.utils.ReleaseOnCompletionListener;

import java.util.ArrayList;

public class QuestionAdapter extends BaseAdapter {

    MediaPlayer mediaPlayer;
    ArrayList questions;
    Context context;
    QuizListener listener;
    LayoutInflater inflater;
    CountDownTimer countDownTimer;
    /**
     * Parallel to questions: getView reads the same index from both lists, so this one must be at
     * least as long.
     */
    ArrayList answers;
    DatabaseHelper answerStore;
    /**
     * Set by the option listeners on each tap, with one flag for the whole adapter.
     */
    boolean answered;
    AppSettings soundSettings;

    public QuestionAdapter(Activity paramActivity, ArrayList paramArrayList1, ArrayList paramArrayList2) {
        this.context = paramActivity;
        // The activity must implement QuizListener, or this cast throws ClassCastException.
        this.listener = ((QuizListener) paramActivity);
        this.inflater = LayoutInflater.from(this.context);
        this.answerStore = DatabaseHelper.getInstance(this.context);
        this.soundSettings = AppSettings.getInstance(this.context);
        this.questions = paramArrayList1;
        this.answers = paramArrayList2;
    }

    /**
     * Does nothing when no timer is held. Clearing the field makes a second call a no-op as well.
     */
    final void cancelTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    /**
     * Leaves the row inert until getView runs for it again and sets fresh listeners.
     */
    final void clearOptionClicks(OptionViews views) {
        views.optionA.setOnClickListener(null);
        views.optionB.setOnClickListener(null);
        views.optionC.setOnClickListener(null);
        views.optionD.setOnClickListener(null);
    }

    public Question getQuestion(int paramInt) {
        return (Question) this.questions.get(paramInt);
    }

    public int getCount() {
        return this.questions.size();
    }

    public Object getItem(int paramInt) {
        return getQuestion(paramInt);
    }

    /**
     * Returns the question id.
     */
    public long getItemId(int paramInt) {
        return ((Question) this.questions.get(paramInt)).getQuestionId();
    }

    public View getView(int paramInt, View paramView, ViewGroup viewGroup) {
        Question question = (Question) this.questions.get(paramInt);
        Answer answer = (Answer) this.answers.get(paramInt);
        OptionViews optionViews;
        View view;
        // A new row gets an OptionViews stored as its tag, and recycled rows reuse it, so the view
        // lookups run once per inflated view.
        if (paramView == null) {
            view = this.inflater.inflate(R.layout.adapter_question, viewGroup, false);
            optionViews = new OptionViews();
            optionViews.questionText = view.findViewById(R.id.tvQuestionText);
            optionViews.optionA = view.findViewById(R.id.tvOptionA);
            optionViews.optionB = view.findViewById(R.id.tvOptionB);
            optionViews.optionC = view.findViewById(R.id.tvOptionC);
            optionViews.optionD = view.findViewById(R.id.tvOptionD);
            view.setTag(optionViews);
        } else {
            optionViews = (OptionViews) paramView.getTag();
            view = paramView;
        }
        bindQuestionText(optionViews, question);
        applyOptionFonts(optionViews);
        // Listeners are replaced on every bind, which also undoes clearOptionClicks on a reused
        // row.
        optionViews.optionA.setOnClickListener(new OptionAClickListener(this, answer, optionViews));
        // Only the second option's listener is given the position.
        optionViews.optionB.setOnClickListener(new OptionBClickListener(this, answer, optionViews, paramInt));
        optionViews.optionC.setOnClickListener(new OptionCClickListener(this, answer, optionViews));
        optionViews.optionD.setOnClickListener(new OptionDClickListener(this, answer, optionViews));
        Log.d("QuestionAdapter", "starting to tick" + paramInt);
        // Every getView call restarts the countdown, for whichever row was bound last.
        startTimer(optionViews, answer);
        return view;
    }

    private void bindQuestionText(OptionViews views, Question question) {
        views.questionText.setText(question.getText());
        views.optionA.setText(question.getOptionA());
        views.optionB.setText(question.getOptionB());
        views.optionC.setText(question.getOptionC());
        views.optionD.setText(question.getOptionD());
    }

    private void applyOptionFonts(OptionViews views) {
        views.questionText.setTypeface(FontLoader.getTypeface(this.context, 5));
        views.optionA.setTypeface(FontLoader.getTypeface(this.context, 5));
        views.optionB.setTypeface(FontLoader.getTypeface(this.context, 5));
        views.optionC.setTypeface(FontLoader.getTypeface(this.context, 5));
        views.optionD.setTypeface(FontLoader.getTypeface(this.context, 5));
    }

    void highlightAfterDelay(OptionViews paramOptionViews, int paramInt) {
        // Handler() binds to the calling thread's Looper, and the option listeners call this from
        // their clicks. The 500 ms delay puts the highlight ahead of the 1000 ms step that the
        // same tap schedules.
        new Handler().postDelayed(new HighlightRunnable(this, paramInt, paramOptionViews), 500L);
    }

    /**
     * When muted, everything is skipped, including releasing an earlier player.
     */
    void playFeedbackSound(boolean paramBoolean) {
        if (!this.soundSettings.isMuted()) {
            // Releasing the previous player first means this adapter holds at most one, even if a
            // sound is still playing.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            if (paramBoolean)
                this.mediaPlayer = MediaPlayer.create(this.context, R.raw.positive);
            else {
                this.mediaPlayer = MediaPlayer.create(this.context, R.raw.negative);
            }
            // Logarithmic volume curve
            float f = 1.0F - (float) (Math.log(100.0F - this.soundSettings.getVolume()) / Math.log(100.0D));
            // Expects a volume from 0 to 99, as the music gets it. A volume of 0 gives 0, 90 gives
            // 1 - log 10 / log 100 = 0.5, and 99 gives 1.0.
            this.mediaPlayer.setVolume(f, f);
            // The last sound's player goes once it has played; a later sound releases it again.
            this.mediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
            this.mediaPlayer.start();
        }
    }

    void saveAnswer(Answer paramAnswer) {
        this.answerStore.updateAnswerAttempt(paramAnswer);
    }

    void scheduleNextQuestion(float paramFloat) {
        // Posted 1000 ms after the tap. paramFloat only carries the answer's time taken into the
        // runnable.
        new Handler().postDelayed(new DelayedAnswerRunnable(this, paramFloat), 1000L);
    }

    public void startTimer(OptionViews paramOptionViews, Answer paramAnswer) {
        if (this.countDownTimer != null)
            cancelTimer();
        // Any previous countdown was cancelled just above, so only this new one is held.
        this.countDownTimer = new QuestionTimer(this, 30000L, 1000L, paramAnswer);
        this.countDownTimer.start();
    }
}
