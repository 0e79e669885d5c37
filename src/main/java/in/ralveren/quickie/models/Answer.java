/*
 * Holds one answer row as plain fields and copies it through an Android Parcel. writeToParcel
 * writes the seven values in a fixed order, and the protected Parcel constructor, reached through
 * AnswerCreator, reads them back in that same order.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question's answer row: its category, level and question, the correct option, the attempts
 * so far, 1 or 0 for a right or wrong last pick, and the time taken. It can be passed through a
 * Parcel.
 */
public class Answer implements Parcelable {
    public static String NAME = "Answers";
    private int categoryId , levelId , questionId , correctOption, attempts, correct;
    private float timeTaken;

    /**
     * Every argument goes through its setter, so an Answer built here and one read from a Parcel
     * are assigned the same way.
     */
    public Answer(int categoryId, int levelId, int questionId, int correctOption, int attempts, int correct, float timeTaken) {
        setCategoryId(categoryId);
        setLevelId(levelId);
        setQuestionId(questionId);
        setCorrectOption(correctOption);
        setAttempts(attempts);
        setCorrect(correct);
        setTimeTaken(timeTaken);
    }

    /**
     * Reads six ints, then one float, in writeToParcel's order. A Parcel holds no field names, so
     * adding or moving a field on one side only shifts every later value; for example, questionId
     * would land in levelId.
     */
    protected Answer(Parcel in) {
        setCategoryId(in.readInt());
        setLevelId(in.readInt());
        setQuestionId(in.readInt());
        setCorrectOption(in.readInt());
        setAttempts(in.readInt());
        setCorrect(in.readInt());
        setTimeTaken(in.readFloat());
    }


    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setCorrectOption(int correctOption) {
        this.correctOption = correctOption;
    }

    public int getCorrectOption() {
        return correctOption;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getCorrect() {
        return correct;
    }

    public void setTimeTaken(float timeTaken) {
        this.timeTaken = timeTaken;
    }

    public float getTimeTaken() {
        return timeTaken;
    }

    /**
     * Returns 0 because nothing written is a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(getCategoryId());
        dest.writeInt(getLevelId());
        dest.writeInt(getQuestionId());
        dest.writeInt(getCorrectOption());
        dest.writeInt(getAttempts());
        dest.writeInt(getCorrect());
        dest.writeFloat(getTimeTaken());
    }
    /**
     * Android looks this field up by the name CREATOR when it unparcels an Answer. It is a raw
     * Creator, so createFromParcel returns Object and callers cast it to Answer.
     */
    public static final Parcelable.Creator CREATOR = new AnswerCreator();
}
