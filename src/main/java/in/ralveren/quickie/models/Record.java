/*
 * Parcels a record of three ints and two strings. writeToParcel and the package-private Parcel
 * constructor use the same order, and RecordCreator calls that constructor for Record.CREATOR.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game record: questions, correct answers, total time, player id and a date kept as a string.
 * It can be passed through a Parcel.
 */
public class Record implements Parcelable{
    private int totalQuestions , correctCount , totalTime;

    public Record(int totalQuestions, int correctCount, int totalTime, String playerId, String date) {
        setTotalQuestions(totalQuestions);
        setCorrectCount(correctCount);
        setTotalTime(totalTime);
        setPlayerId(playerId);
        setDate(date);
    }

    /**
     * Reads three ints, then two strings, in the order writeToParcel uses. A Parcel has no field
     * names, so moving one read shifts every value after it.
     */
    Record(Parcel in) {
        setTotalQuestions(in.readInt());
        setCorrectCount(in.readInt());
        setTotalTime(in.readInt());
        setPlayerId(in.readString());
        setDate(in.readString());
    }


    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    /**
     * Declared after the methods that set it, but field position does not matter in Java: the
     * constructor's setPlayerId and setDate still assign these fields.
     */
    private String playerId , date;

    public int getCorrectCount() {
        return correctCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: questions, correct answers, total time, player id, date.
        dest.writeInt(getTotalQuestions());
        dest.writeInt(getCorrectCount());
        dest.writeInt(getTotalTime());
        dest.writeString(getPlayerId());
        dest.writeString(getDate());
    }
    /**
     * Located by name when a Record is unparcelled; results come back as Object and callers cast
     * them.
     */
    public static final Parcelable.Creator CREATOR = new RecordCreator();

}
