/*
 * Grades a tap on the third option against the stored correct option, then records it and queues
 * the next step through the shared adapter.
 */
package in.ralveren.quickie.adapters;

import android.view.View;

import in.ralveren.quickie.R;
import in.ralveren.quickie.models.Answer;

/**
 * Handles the third option. A correct option value of 3 means this one, and its view is optionC.
 */
class OptionCClickListener implements View.OnClickListener {

    final QuestionAdapter adapter;
    final Answer answer;
    final OptionViews holder;

    OptionCClickListener(QuestionAdapter paramQuestionAdapter, Answer paramAnswer, OptionViews paramOptionViews) {
        this.adapter = paramQuestionAdapter;
        this.answer = paramAnswer;
        this.holder = paramOptionViews;
    }

    public void onClick(View paramView) {
        // Cancels the countdown before anything else, so the timer can't act on this question
        // while it is being graded.
        this.adapter.cancelTimer();
        if (this.answer.getCorrectOption() == 3) {
            this.adapter.playFeedbackSound(true);
            this.holder.optionC.setBackgroundResource(R.drawable.prepare_button_correct);
            this.holder.optionC.setTextColor(android.support.v4.content.ContextCompat.getColor(this.adapter.context, R.color.text_color));
            this.answer.setCorrect(1);
            this.adapter.answered = true;
        } else {
            this.adapter.playFeedbackSound(false);
            this.holder.optionC.setBackgroundResource(R.drawable.prepare_button_incorrect);
            this.holder.optionC.setTextColor(android.support.v4.content.ContextCompat.getColor(this.adapter.context, R.color.text_color));
            this.answer.setCorrect(0);
            this.adapter.answered = false;
            this.adapter.highlightAfterDelay(this.holder, this.answer.getCorrectOption());
        }
        // After this no option of the row responds, which stops a second tap from adding another
        // attempt.
        this.adapter.clearOptionClicks(this.holder);
        this.answer.setAttempts(1 + this.answer.getAttempts());
        this.adapter.saveAnswer(this.answer);
        // The delay before the next step is fixed at 1000 ms; the time taken is only passed along
        // with the runnable.
        this.adapter.scheduleNextQuestion(this.answer.getTimeTaken());
    }


}
