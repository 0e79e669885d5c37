/*
 * Backs Question.CREATOR. It delegates createFromParcel to the package-private Parcel constructor
 * and newArray to a typed Question[] allocation, so callers' array casts hold.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuestionCreator implements Parcelable.Creator {
    public Question readQuestion(Parcel p) {
        return new Question(p);
    }
    public Question[] newQuestionArray (int size) {
        return new Question[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readQuestion(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newQuestionArray(size);
    }
}
