/*
 * Implements Record.CREATOR. It passes the Parcel to Record's package-private constructor, which
 * reads the fields in write order, and allocates a typed Record[] for newArray.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

final class RecordCreator implements Parcelable.Creator {
    public Record readRecord(Parcel p) {
        return new Record(p);
    }
    public Record[] newRecordArray (int size) {
        return new Record[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readRecord(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newRecordArray(size);
    }
}
