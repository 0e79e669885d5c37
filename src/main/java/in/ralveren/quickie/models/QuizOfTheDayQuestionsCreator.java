/*
 * Backs QuizOfTheDayQuestions.CREATOR. That class's Parcel constructor is protected, so this
 * creator in the same package is what calls it, and newArray returns a typed
 * QuizOfTheDayQuestions[] so array casts succeed.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuizOfTheDayQuestionsCreator implements Parcelable.Creator {
    public QuizOfTheDayQuestions readQuizOfTheDayQuestions(Parcel p) {
        return new QuizOfTheDayQuestions(p);
    }
    public QuizOfTheDayQuestions[] newQuizOfTheDayQuestionsArray (int size) {
        return new QuizOfTheDayQuestions[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readQuizOfTheDayQuestions(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newQuizOfTheDayQuestionsArray(size);
    }
}
