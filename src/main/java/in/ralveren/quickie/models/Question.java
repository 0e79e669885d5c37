package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question with its point value, owning level, text and four option texts. The correct option is
 * not stored here.
 */
public class Question implements Parcelable {
    private int questionId , points , levelId;
    private String text , optionA , optionB , optionC , optionD ;

    public Question(int questionId, int points, int levelId, String text, String optionA, String optionB, String optionC, String optionD) {
        setQuestionId(questionId);
        setPoints(points);
        setLevelId(levelId);
        setText(text);
        setOptionA(optionA);
        setOptionB(optionB);
        setOptionC(optionC);
        setOptionD(optionD);

    }

    /**
     * Reads three ints, then five strings, matching writeToParcel. Both must change together or
     * the fields shift.
     */
    Question(Parcel in) {
        setQuestionId(in.readInt());
        setPoints(in.readInt());
        setLevelId(in.readInt());
        setText(in.readString());
        setOptionA(in.readString());
        setOptionB(in.readString());
        setOptionC(in.readString());
        setOptionD(in.readString());
    }


    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getText() {
        return text;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public void setPoints(int points) {
        this.points = points;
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

    public int getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: id, points, level id, then the text and options A to D.
        dest.writeInt(getQuestionId());
        dest.writeInt(getPoints());
        dest.writeInt(getLevelId());
        dest.writeString(getText());
        dest.writeString(getOptionA());
        dest.writeString(getOptionB());
        dest.writeString(getOptionC());
        dest.writeString(getOptionD());
    }
    /**
     * Unparcelling goes through QuestionCreator.
     */
    public static final Parcelable.Creator CREATOR = new QuestionCreator();
}
