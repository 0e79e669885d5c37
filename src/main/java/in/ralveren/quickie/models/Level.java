package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A level with its category, level id, title and lock status. It can be passed through a Parcel.
 */
public class Level implements Parcelable {
    private int categoryId , levelId , lockStatus;
    private String title;

    public Level(int categoryId, int levelId, String title, int lockStatus) {
        setCategoryId(categoryId);
        setLevelId(levelId);
        setTitle(title);
        setLockStatus(lockStatus);
    }

    /**
     * The order must match writeToParcel: category, level id, title, lock status. The string sits
     * between ints, so reordering either side misreads every field after it.
     */
    Level(Parcel in) {
        setCategoryId(in.readInt());
        setLevelId(in.readInt());
        setTitle(in.readString());
        setLockStatus(in.readInt());
    }


    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getTitle() {
        return title;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getCategoryId());
        dest.writeInt(getLevelId());
        dest.writeString(getTitle());
        dest.writeInt(getLockStatus());
    }
    /**
     * The framework uses this to rebuild Levels through LevelCreator.
     */
    public static Parcelable.Creator CREATOR = new LevelCreator();

}
