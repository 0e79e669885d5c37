/*
 * Turns a Parcel into a Category for Category.CREATOR by calling its package-private Parcel
 * constructor, which is why it sits in the same package. newArray returns a typed Category[].
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryCreator implements Parcelable.Creator {
    public Category readCategory(Parcel p) {
        return new Category(p);
    }
    public Category[] newCategoryArray (int size) {
        return new Category[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readCategory(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newCategoryArray(size);
    }
}
