/*
 * Lets the quiz adapter report each answer and each countdown tick back to the hosting activity.
 */
package in.ralveren.quickie.adapters;

public interface QuizListener {
    void onAnswered(float timeTaken, boolean answered);

    void onTimerTick(int millis);

}
