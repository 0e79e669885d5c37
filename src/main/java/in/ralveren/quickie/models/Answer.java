package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answered question: the chosen and correct option, its category and level, and the time
 * taken. It can be passed through a Parcel.
 */
public class Answer implements Parcelable {
    public static String NAME = "Answers";
    private int answerId , questionId , chosenOption , correctOption, categoryId, levelId;
    private float timeTaken;

    /**
     * Values are stored as given, with no range checks.
     */
    public Answer(int answerId, int questionId, int chosenOption, int correctOption, int categoryId, int levelId, float timeTaken) {
        setAnswerId(answerId);
        setQuestionId(questionId);
        setChosenOption(chosenOption);
        setCorrectOption(correctOption);
        setCategoryId(categoryId);
        setLevelId(levelId);
        setTimeTaken(timeTaken);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
     * mirrored in the other, or every later field is misread.
     */
    protected Answer(Parcel in) {
        setAnswerId(in.readInt());
        setQuestionId(in.readInt());
        setChosenOption(in.readInt());
        setCorrectOption(in.readInt());
        setCategoryId(in.readInt());
        setLevelId(in.readInt());
        setTimeTaken(in.readFloat());
    }


    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setChosenOption(int chosenOption) {
        this.chosenOption = chosenOption;
    }

    public int getChosenOption() {
        return chosenOption;
    }

    public void setCorrectOption(int correctOption) {
        this.correctOption = correctOption;
    }

    public int getCorrectOption() {
        return correctOption;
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

    public void setTimeTaken(float timeTaken) {
        this.timeTaken = timeTaken;
    }

    public float getTimeTaken() {
        return timeTaken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the layout Answer(Parcel) reads back: six ints, then the float.
        dest.writeInt(getAnswerId());
        dest.writeInt(getQuestionId());
        dest.writeInt(getChosenOption());
        dest.writeInt(getCorrectOption());
        dest.writeInt(getCategoryId());
        dest.writeInt(getLevelId());
        dest.writeFloat(getTimeTaken());
    }
    /**
     * Parcelable requires this public static CREATOR field. Unparcelling goes through
     * AnswerCreator.
     */
    public static final Parcelable.Creator CREATOR = new AnswerCreator();
}
