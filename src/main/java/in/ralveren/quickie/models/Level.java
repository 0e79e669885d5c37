package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A level with its number, question count, title and earned stars. It can be passed through a
 * Parcel.
 */
public class Level implements Parcelable {
    private int levelNumber , questionCount , stars;
    private String title;

    public Level(int levelNumber, int questionCount, String title, int stars) {
        setLevelNumber(levelNumber);
        setQuestionCount(questionCount);
        setTitle(title);
        setStars(stars);
    }

    /**
     * The order must match writeToParcel: number, question count, title, stars. The string sits
     * between ints, so reordering either side misreads every field after it.
     */
    Level(Parcel in) {
        setLevelNumber(in.readInt());
        setQuestionCount(in.readInt());
        setTitle(in.readString());
        setStars(in.readInt());
    }


    public int getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getTitle() {
        return title;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getLevelNumber());
        dest.writeInt(getQuestionCount());
        dest.writeString(getTitle());
        dest.writeInt(getStars());
    }
    /**
     * The framework uses this to rebuild Levels through LevelCreator.
     */
    public static Parcelable.Creator CREATOR = new LevelCreator();

}
