/*
 * Builds QuizOfTheDayQuestions from hand-written parcels and checks that two entries keep their
 * own values. unparcel() writes the fields in the order CREATOR reads them, an int, a title, four
 * strings, three ints and a float, then rewinds before reading; a different write order would
 * shift every later field.
 */
package in.ralveren.quickie.models;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuizOfTheDayQuestionsTest {

    private static QuizOfTheDayQuestions unparcel(int day, String title, float weight) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(day);
        parcel.writeString(title);
        // The four strings are the title plus " 0" to " 3"; getExplanation returns the last,
        // "Planets 3".
        for (int i = 0; i < 4; i++) parcel.writeString(title + " " + i);
        // The ints are day x 10 + i: for day 1 they are 10, 11 and 12, and getBonus returns the
        // third.
        for (int i = 0; i < 3; i++) parcel.writeInt(day * 10 + i);
        parcel.writeFloat(weight);
        // Rewinds to the start so reading begins at the first int written.
        parcel.setDataPosition(0);
        QuizOfTheDayQuestions entry = (QuizOfTheDayQuestions) QuizOfTheDayQuestions.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return entry;
    }

    @Test
    public void eachEntryKeepsItsOwnValues() {
        QuizOfTheDayQuestions first = unparcel(1, "Planets", 0.5f);
        // The second entry is built before the first is checked, so values shared between entries
        // would show as the first reading "Rivers".
        QuizOfTheDayQuestions second = unparcel(2, "Rivers", 2f);
        assertEquals(1, first.getDayNumber());
        assertEquals("Planets", first.getTitle());
        assertEquals("Planets 3", first.getExplanation());
        assertEquals(12, first.getBonus());
        assertEquals(0.5f, first.getWeight(), 0);
        assertEquals("Rivers", second.getTitle());
    }
}
