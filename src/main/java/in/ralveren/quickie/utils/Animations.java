/*
 * Static helpers for view animation. animateTextValue counts a TextView from one integer to
 * another over 1500 ms through a ValueAnimator and TextUpdateListener; the other methods each run
 * a single YoYo technique on a view.
 */
package in.ralveren.quickie.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class Animations {

    /**
     * Each frame writes the current integer, so counting from 0 to 250 shows rising whole numbers
     * ending at "250". When from is greater than to, it counts down.
     */
    public static void animateTextValue(int from, int to, TextView textView) {
        ValueAnimator va = ValueAnimator.ofInt(from, to);
        va.setDuration(1500);
        va.addUpdateListener(new TextUpdateListener(textView));
        va.start();
    }

    public static void dropOut(int duration, View view){
        YoYo.with(Techniques.DropOut).duration(duration).playOn(view);
    }

    /**
     * Uses YoYo's default duration, since none is passed.
     */
    public static void pulse(View view){
        YoYo.with(Techniques.Pulse).playOn(view);
    }

    public static void bounceInUp(int duration, View view){
        YoYo.with(Techniques.BounceInUp).duration(duration).playOn(view);
    }

    public static void bounceInLeft(int duration, View view){
        YoYo.with(Techniques.BounceInLeft).duration(duration).playOn(view);
    }

    public static void bounceInRight(int duration, View view){
        YoYo.with(Techniques.BounceInRight).duration(duration).playOn(view);
    }

    public static void fadeIn(int duration, View view){
        YoYo.with(Techniques.FadeIn).duration(duration).playOn(view);
    }


}
