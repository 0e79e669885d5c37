package in.ralveren.quickie.adapters;

import android.widget.TextView;

/**
 * Holds one question's text view and four option views; HighlightRunnable reaches A–D by index
 * 1–4.
 */
class OptionViews {
    TextView questionText;
    TextView optionA;
    TextView optionB;
    TextView optionC;
    TextView optionD;
}
