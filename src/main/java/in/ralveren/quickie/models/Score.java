/*
 * Value object for one level's result, with plain getters and setters over four ints. It travels
 * as a Parcelable: writeToParcel writes categoryId, levelId, points and coins in that order, and
 * the Parcel constructor reads them back in the same order when ScoreCreator builds an instance.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A level's result: its category and level, the points scored and the coins earned. It can be
 * passed through a Parcel.
 */
public class Score implements Parcelable {
    private int categoryId , levelId , points , coins;

    public Score(int categoryId, int levelId, int points, int coins) {
        setCategoryId(categoryId);
        setLevelId(levelId);
        setPoints(points);
        setCoins(coins);
    }

    /**
     * Reads the four ints in the order writeToParcel writes them.
     */
    Score(Parcel in) {
        setCategoryId(in.readInt());
        setLevelId(in.readInt());
        setPoints(in.readInt());
        setCoins(in.readInt());
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable machinery that the parcel carries no file descriptors, since
        // only ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints are read back purely by position. Adding or reordering a field here needs the same
        // change in Score(Parcel), or values shift silently; swapping the first two writes, for
        // example, would turn category 3, level 1 into category 1, level 3.
        dest.writeInt(getCategoryId());
        dest.writeInt(getLevelId());
        dest.writeInt(getPoints());
        dest.writeInt(getCoins());
    }

    /**
     * Unparcelling goes through ScoreCreator.
     */
    public static final Parcelable.Creator CREATOR = new ScoreCreator();
}
