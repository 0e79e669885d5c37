package in.ralveren.quickie.adapters;

/**
 * Reports the result to the listener later. answered is read when run() fires, not when this
 * object is built.
 */
class DelayedAnswerRunnable implements Runnable {
    final QuestionAdapter quiz;
    final float progress;

    DelayedAnswerRunnable(QuestionAdapter quiz, float progress) {
        this.quiz = quiz;
        this.progress = progress;
    }

    @Override
    public void run() {
        quiz.listener.onAnswered(progress, quiz.answered);
    }
}
