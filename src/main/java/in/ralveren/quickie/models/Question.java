/*
 * Carries a question and its four options through a Parcel. writeToParcel flattens the three ids
 * and five strings, and QuestionCreator calls the Parcel constructor to rebuild them in the same
 * order.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question with its category, level and question ids, text and four option texts. The correct
 * option is not stored here.
 */
public class Question implements Parcelable {
    private int categoryId , levelId , questionId;
    private String text , optionA , optionB , optionC , optionD ;

    /**
     * Setters assign every field, so a Question built here and one read from a Parcel go through
     * the same assignments.
     */
    public Question(int categoryId, int levelId, int questionId, String text, String optionA, String optionB, String optionC, String optionD) {
        setCategoryId(categoryId);
        setLevelId(levelId);
        setQuestionId(questionId);
        setText(text);
        setOptionA(optionA);
        setOptionB(optionB);
        setOptionC(optionC);
        setOptionD(optionD);

    }

    /**
     * Reads in writeToParcel's order. The text and the four options are five strings in a row, so
     * swapping two reads here would not fail; it would silently put, say, option B's text into
     * option A.
     */
    Question(Parcel in) {
        setCategoryId(in.readInt());
        setLevelId(in.readInt());
        setQuestionId(in.readInt());
        setText(in.readString());
        setOptionA(in.readString());
        setOptionB(in.readString());
        setOptionC(in.readString());
        setOptionD(in.readString());
    }


    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getText() {
        return text;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public int getLevelId() {
        return levelId;
    }

    /**
     * Returns 0 because only ints and strings are written and none of them is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: category, level and question ids, then the text and options A to D.
        dest.writeInt(getCategoryId());
        dest.writeInt(getLevelId());
        dest.writeInt(getQuestionId());
        dest.writeString(getText());
        dest.writeString(getOptionA());
        dest.writeString(getOptionB());
        dest.writeString(getOptionC());
        dest.writeString(getOptionD());
    }
    /**
     * Looked up by name when a Question is unparcelled. As a raw Creator, its results are Object
     * and need a cast to Question or Question[].
     */
    public static final Parcelable.Creator CREATOR = new QuestionCreator();
}
