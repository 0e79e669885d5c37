/*
 * Pairs a category id with a name and parcels both, int first and then string. CategoryCreator
 * calls the package-private Parcel constructor, which reads them back in that order.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {
    private int categoryId;
    private String name;

    public Category(int categoryId, String name) {
        setCategoryId(categoryId);
        setName(name);
    }

    Category(Parcel in) {
        setCategoryId(in.readInt());
        setName(in.readString());
    }


    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Joins the id, " : " and the name, so id 3 with name "Science" gives "3 : Science"; a null
     * name prints as "3 : null".
     */
    public String toString() {
        return getCategoryId() + " : " + getName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getCategoryId());
        dest.writeString(getName());
    }
    public static Parcelable.Creator CREATOR = new CategoryCreator();

}
