/*
 * Grades a tap on the second option, records it through the adapter and queues the next step, in
 * the same order as the other option listeners.
 */
package in.ralveren.quickie.adapters;

import android.view.View;

import in.ralveren.quickie.R;
import in.ralveren.quickie.models.Answer;

/**
 * Handles the second option. A correct option value of 2 means this one, and its view is optionB.
 */
class OptionBClickListener implements View.OnClickListener {

    final QuestionAdapter adapter;
    final Answer answer;
    final OptionViews holder;
    /**
     * The question's position in the adapter, used only to reach its list entry for the attempt
     * count.
     */
    final int position;

    OptionBClickListener(QuestionAdapter paramQuestionAdapter, Answer paramAnswer, OptionViews paramOptionViews, int paramInt) {
        this.adapter = paramQuestionAdapter;
        this.answer = paramAnswer;
        this.holder = paramOptionViews;
        this.position = paramInt;
    }

    public void onClick(View paramView) {
        this.adapter.cancelTimer();
        if (this.answer.getCorrectOption() == 2) {
            this.adapter.playFeedbackSound(true);
            this.holder.optionB.setBackgroundResource(R.drawable.prepare_button_correct);
            this.holder.optionB.setTextColor(android.support.v4.content.ContextCompat.getColor(this.adapter.context, R.color.text_color));
            this.answer.setCorrect(1);
            // answered is a single flag on the adapter, so it holds the outcome of the latest tap
            // on any question.
            this.adapter.answered = true;
        } else {
            this.adapter.playFeedbackSound(false);
            this.holder.optionB.setBackgroundResource(R.drawable.prepare_button_incorrect);
            this.holder.optionB.setTextColor(android.support.v4.content.ContextCompat.getColor(this.adapter.context, R.color.text_color));
            this.answer.setCorrect(0);
            this.adapter.answered = false;
            this.adapter.highlightAfterDelay(this.holder, this.answer.getCorrectOption());
        }
        this.adapter.clearOptionClicks(this.holder);
        ((Answer) this.adapter.answers.get(this.position)).setAttempts(1 + this.answer.getAttempts());
        // The attempt count just above is read from this.answer but written to the entry at
        // position in adapter.answers, while this.answer is what gets saved. The two are the same
        // object only while the list still holds it at that position.
        this.adapter.saveAnswer(this.answer);
        this.adapter.scheduleNextQuestion(this.answer.getTimeTaken());
    }

}
