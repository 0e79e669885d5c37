/*
 * Creator for Score: createFromParcel builds one through Score's Parcel constructor, and newArray
 * allocates a Score[] of the given size, returned as Object[] through the raw interface.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ScoreCreator implements Parcelable.Creator {
    public Score readScore(Parcel p) {
        return new Score(p);
    }
    public Score[] newScoreArray (int size) {
        return new Score[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readScore(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newScoreArray(size);
    }
}
