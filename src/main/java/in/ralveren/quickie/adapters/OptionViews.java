package in.ralveren.quickie.adapters;

import android.widget.TextView;

/**
 * Holds one question's five option views; HighlightRunnable reaches B–E by index 1–4.
 */
class OptionViews {
    TextView optionA;
    TextView optionB;
    TextView optionC;
    TextView optionD;
    TextView optionE;
}
