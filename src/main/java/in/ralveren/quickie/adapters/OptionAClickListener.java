/*
 * Grades a tap on the first option of one question against the stored correct option. It then
 * records the result through the shared adapter and queues the next step.
 */
package in.ralveren.quickie.adapters;

import android.view.View;

import in.ralveren.quickie.R;
import in.ralveren.quickie.models.Answer;

/**
 * Handles the first option. A correct option value of 1 means this one, and its view is optionA.
 */
class OptionAClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    final Answer answer;
    final OptionViews holder;

    OptionAClickListener(QuestionAdapter paramQuestionAdapter, Answer paramAnswer, OptionViews paramOptionViews) {
        this.adapter = paramQuestionAdapter;
        this.answer = paramAnswer;
        this.holder = paramOptionViews;
    }

    public void onClick(View paramView) {
        // Stopping the countdown first keeps it from running out while the feedback plays.
        this.adapter.cancelTimer();
        if (this.answer.getCorrectOption() == 1) {
            this.adapter.playFeedbackSound(true);
            this.holder.optionA.setBackgroundResource(R.drawable.prepare_button_correct);
            this.holder.optionA.setTextColor(android.support.v4.content.ContextCompat.getColor(this.adapter.context, R.color.text_color));
            this.answer.setCorrect(1);
            this.adapter.answered = true;
        } else {
            this.adapter.playFeedbackSound(false);
            this.holder.optionA.setBackgroundResource(R.drawable.prepare_button_incorrect);
            this.holder.optionA.setTextColor(android.support.v4.content.ContextCompat.getColor(this.adapter.context, R.color.text_color));
            this.answer.setCorrect(0);
            this.adapter.answered = false;
            // On a wrong pick, highlightAfterDelay shows the correct option 500 ms later, before
            // the next question is scheduled to appear.
            this.adapter.highlightAfterDelay(this.holder, this.answer.getCorrectOption());
        }
        // Removes the listeners from all four options, so the question can't be answered twice
        // until getView binds it again.
        this.adapter.clearOptionClicks(this.holder);
        // Each graded tap adds one attempt, e.g. 0 becomes 1. saveAnswer then persists the updated
        // Answer.
        this.answer.setAttempts(1 + this.answer.getAttempts());
        this.adapter.saveAnswer(this.answer);
        this.adapter.scheduleNextQuestion(this.answer.getTimeTaken());
    }

}
