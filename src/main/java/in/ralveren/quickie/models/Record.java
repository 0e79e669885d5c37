package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A score record: id, score, attempts, player name and a date kept as a string. It can be passed
 * through a Parcel.
 */
public class Record implements Parcelable{
    private int recordId , score , attempts;

    public Record(int recordId, int score, int attempts, String playerName, String date) {
        setRecordId(recordId);
        setScore(score);
        setAttempts(attempts);
        setPlayerName(playerName);
        setDate(date);
    }

    /**
     * Reads three ints, then two strings, in the same order as writeToParcel. Keep the two in
     * step.
     */
    Record(Parcel in) {
        setRecordId(in.readInt());
        setScore(in.readInt());
        setAttempts(in.readInt());
        setPlayerName(in.readString());
        setDate(in.readString());
    }


    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    private String playerName , date;

    public int getScore() {
        return score;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getPlayerName() {
        return playerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: record id, score, attempts, player name, date.
        dest.writeInt(getRecordId());
        dest.writeInt(getScore());
        dest.writeInt(getAttempts());
        dest.writeString(getPlayerName());
        dest.writeString(getDate());
    }
    /**
     * Unparcelling goes through RecordCreator.
     */
    public static final Parcelable.Creator CREATOR = new RecordCreator();

}
