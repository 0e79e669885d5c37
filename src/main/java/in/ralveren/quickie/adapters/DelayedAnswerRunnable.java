/*
 * When run, passes the stored time and the adapter's answered flag to its listener, reading the
 * flag at run time.
 */
package in.ralveren.quickie.adapters;

class DelayedAnswerRunnable implements Runnable {
    final QuestionAdapter quiz;
    final float timeTaken;

    DelayedAnswerRunnable(QuestionAdapter quiz, float timeTaken) {
        this.quiz = quiz;
        this.timeTaken = timeTaken;
    }

    @Override
    public void run() {
        quiz.listener.onAnswered(timeTaken, quiz.answered);
    }
}
