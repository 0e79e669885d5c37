/*
 * Holds ten values (day number, title, description, hint, answer, explanation, question count,
 * time limit, bonus and weight) and moves them through a Parcel. Its only constructor takes a
 * Parcel, so the shown code creates instances only through QuizOfTheDayQuestionsCreator, reading
 * data that writeToParcel wrote.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class QuizOfTheDayQuestions implements Parcelable {
    private int dayNumber , questionCount , timeLimit , bonus;
    private String title , description , hint , answer , explanation;
    private float weight;
    private static String NAME = "QuizOfTheDayQuestions";

    /**
     * Reads one int, five strings, three ints and then a float, exactly as writeToParcel writes
     * them. The five strings can be misordered without any read error, so title, description,
     * hint, answer and explanation must keep the same sequence on both sides.
     */
    protected QuizOfTheDayQuestions(Parcel in) {
        setDayNumber(in.readInt());
        setTitle(in.readString());
        setDescription(in.readString());
        setHint(in.readString());
        setAnswer(in.readString());
        setExplanation(in.readString());
        setQuestionCount(in.readInt());
        setTimeLimit(in.readInt());
        setBonus(in.readInt());
        setWeight(in.readFloat());
    }

    public int getBonus() {
        return bonus;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAnswer() {
        return answer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Writes the values in the order the Parcel constructor reads them. Weight goes last with
     * writeFloat, so it must also be read last, with readFloat rather than readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getDayNumber());
        dest.writeString(getTitle());
        dest.writeString(getDescription());
        dest.writeString(getHint());
        dest.writeString(getAnswer());
        dest.writeString(getExplanation());
        dest.writeInt(getQuestionCount());
        dest.writeInt(getTimeLimit());
        dest.writeInt(getBonus());
        dest.writeFloat(getWeight());
    }
    /**
     * Found by name when unparcelling. Its raw type means createFromParcel returns Object, which
     * callers cast to QuizOfTheDayQuestions.
     */
    public static final Parcelable.Creator CREATOR = new QuizOfTheDayQuestionsCreator();
}
