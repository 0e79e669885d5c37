/*
 * Handles a tap on the fourth option. It stops the question's timer and sets the Answer's correct
 * flag according to whether the correct option is 4, then colours optionD to match. It then clears
 * the option taps, counts the attempt, saves the answer through QuestionAdapter and asks it to
 * move on. All the state it changes lives on the shared QuestionAdapter and the Answer, which
 * later steps read back.
 */
package in.ralveren.quickie.adapters;

import android.support.v4.content.ContextCompat;
import android.view.View;

import in.ralveren.quickie.R;
import in.ralveren.quickie.models.Answer;

/**
 * Click handler for optionD only. Index 4 maps to optionD, matching HighlightRunnable, so this
 * listener only compares against 4.
 */
class OptionDClickListener implements View.OnClickListener {
    /**
     * Owner of the timer, the sounds, the answered flag and the save and schedule steps; this
     * listener only calls into it.
     */
    final QuestionAdapter quiz;
    final Answer answer;
    /**
     * The current question's option views: optionD is recoloured here, and the whole set goes to
     * clearOptionClicks and highlightAfterDelay.
     */
    final OptionViews views;

    OptionDClickListener(QuestionAdapter quiz, Answer answer, OptionViews views) {
        this.quiz = quiz;
        this.answer = answer;
        this.views = views;
    }

    @Override
    public void onClick(View view) {
        // Stop the countdown first so QuestionTimer.onFinish cannot also save and schedule this
        // same question.
        quiz.cancelTimer();
        if (answer.getCorrectOption() == 4) {
            quiz.playFeedbackSound(true);
            // Both branches set the same text colour, so only the background drawable shows the
            // player which way the answer went.
            views.optionD.setBackgroundResource(R.drawable.prepare_button_correct);
            views.optionD.setTextColor(ContextCompat.getColor(quiz.context,
                    R.color.text_color));
            answer.setCorrect(1);
            quiz.answered = true;
        } else {
            quiz.playFeedbackSound(false);
            views.optionD.setBackgroundResource(R.drawable.prepare_button_incorrect);
            views.optionD.setTextColor(ContextCompat.getColor(quiz.context,
                    R.color.text_color));
            answer.setCorrect(0);
            quiz.answered = false;
            // Only a wrong pick reveals the correct option, and only after a delay.
            quiz.highlightAfterDelay(views, answer.getCorrectOption());
        }
        quiz.clearOptionClicks(views);
        // The attempt count is raised by one on each answer before saving. GamePlayActivity takes
        // the largest value into maxAnswerValue.
        answer.setAttempts(answer.getAttempts() + 1);
        quiz.saveAnswer(answer);
        // timeTaken was last set by QuestionTimer.onTick, so this passes the elapsed milliseconds
        // on.
        quiz.scheduleNextQuestion(answer.getTimeTaken());
    }

}
