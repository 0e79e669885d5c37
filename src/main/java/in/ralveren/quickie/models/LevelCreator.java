/*
 * Serves as Level.CREATOR. createFromParcel hands the Parcel to Level's package-private
 * constructor, which reads category, level id, title and lock status in that order, and newArray
 * allocates a Level[] of the requested size.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

final class LevelCreator implements Parcelable.Creator {
    public Level readLevel(Parcel p) {
        return new Level(p);
    }
    public Level[] newLevelArray (int size) {
        return new Level[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readLevel(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newLevelArray(size);
    }
}
