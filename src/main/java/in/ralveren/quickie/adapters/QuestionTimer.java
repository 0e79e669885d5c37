package in.ralveren.quickie.adapters;

import android.os.CountDownTimer;

import in.ralveren.quickie.models.Answer;

/**
 * Countdown for one question. The 30000 ms constants below assume millisInFuture is 30 seconds.
 */
class QuestionTimer extends CountDownTimer {
    final QuestionAdapter quiz;
    final Answer answer;

    QuestionTimer(QuestionAdapter quiz, long millisInFuture, long countDownInterval, Answer answer) {
        super(millisInFuture, countDownInterval);
        this.quiz = quiz;
        this.answer = answer;
    }

    @Override
    public void onFinish() {
        quiz.listener.onTimerTick(0);
        quiz.cancelTimer();
        quiz.answered = false;
        // A timeout records the full 30 s and a wrong answer, whatever an earlier play stored.
        answer.setTimeTaken(30000.0F);
        answer.setCorrect(0);
        quiz.saveAnswer(answer);
        quiz.scheduleNextQuestion(answer.getTimeTaken());
    }

    @Override
    public void onTick(long millisUntilFinished) {
        double precision = Math.pow(10.0, -3.0);
        //Round to whole seconds, kept in milliseconds
        float time = (float) (Math.round(millisUntilFinished * precision) / precision);
        answer.setTimeTaken(30000.0F - time);
        quiz.listener.onTimerTick((int) time);
    }
}
