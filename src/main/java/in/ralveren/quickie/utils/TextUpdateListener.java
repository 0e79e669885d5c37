/*
 * Writes each animated value of a ValueAnimator into one TextView, as Animations.animateTextValue
 * uses it. With ofInt the value is an Integer, so 42 shows as "42".
 */
package in.ralveren.quickie.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TextView textView;

    TextUpdateListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        textView.setText(valueAnimator.getAnimatedValue().toString());
    }
}
