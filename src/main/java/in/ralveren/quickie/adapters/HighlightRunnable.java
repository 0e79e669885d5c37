/*
 * When run, marks one option as correct by giving it the correct-button background and the normal
 * text colour. The index and the option views are fixed when the runnable is created. The adapter
 * is used only for its context and takes no other part.
 */
package in.ralveren.quickie.adapters;

import android.support.v4.content.ContextCompat;

import in.ralveren.quickie.R;

class HighlightRunnable implements Runnable {
    final QuestionAdapter quiz;
    final int buttonIndex;
    final OptionViews views;

    HighlightRunnable(QuestionAdapter quiz, int buttonIndex, OptionViews views) {
        this.quiz = quiz;
        this.buttonIndex = buttonIndex;
        this.views = views;
    }

    @Override
    public void run() {
        // Indices 1–4 map to optionA–optionD. Any other value, including 0, changes nothing.
        switch (buttonIndex) {
            case 1:
                views.optionA.setBackgroundResource(R.drawable.prepare_button_correct);
                // ContextCompat resolves the colour resource through the adapter's context the
                // same way across API levels.
                views.optionA.setTextColor(ContextCompat.getColor(quiz.context,
                        R.color.text_color));
                break;
            case 2:
                views.optionB.setBackgroundResource(R.drawable.prepare_button_correct);
                views.optionB.setTextColor(ContextCompat.getColor(quiz.context,
                        R.color.text_color));
                break;
            case 3:
                views.optionC.setBackgroundResource(R.drawable.prepare_button_correct);
                views.optionC.setTextColor(ContextCompat.getColor(quiz.context,
                        R.color.text_color));
                break;
            case 4:
                views.optionD.setBackgroundResource(R.drawable.prepare_button_correct);
                views.optionD.setTextColor(ContextCompat.getColor(quiz.context,
                        R.color.text_color));
                break;
        }
    }

}
