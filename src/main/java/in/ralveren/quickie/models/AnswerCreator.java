/*
 * Rebuilds Answer objects from a Parcel for Answer.CREATOR. The Object-returning interface methods
 * delegate to typed helpers, and newArray gives a real Answer[] so that casts to that array type
 * succeed.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AnswerCreator implements Parcelable.Creator {
    public Answer readAnswer(Parcel p) {
        return new Answer(p);
    }
    public Answer[] newAnswerArray (int size) {
        return new Answer[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readAnswer(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newAnswerArray(size);
    }
}
