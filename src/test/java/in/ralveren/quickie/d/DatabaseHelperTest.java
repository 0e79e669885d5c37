/*
 * Checks the seeded database and its score and level bookkeeping through the helper set up by
 * QuizTestBase: the seed's sizes, best-score keeping with a coin per update, level unlocking, coin
 * reset and reseeding.
 */
package in.ralveren.quickie.d;

import org.junit.Test;

import in.ralveren.quickie.QuizTestBase;
import in.ralveren.quickie.models.Level;
import in.ralveren.quickie.models.Score;

import static org.junit.Assert.assertEquals;

public class DatabaseHelperTest extends QuizTestBase {

    @Test
    public void aFreshInstallHoldsTheWholeSeed() {
        // Ten categories of nine levels give 90 level rows; only each category's level 1 starts
        // unlocked, 10 rows, leaving 80 locked.
        assertEquals(10, database.getCategories().size());
        assertEquals(90, count("SELECT COUNT(*) FROM level"));
        assertEquals(10, count("SELECT COUNT(*) FROM level WHERE lock_status = 0 AND level_id = 1"));
        assertEquals(80, count("SELECT COUNT(*) FROM level WHERE lock_status = 1"));
        // Ten questions per level give 900, each with an answer from 1 to 4 and a distinct text.
        assertEquals(900, count("SELECT COUNT(*) FROM question"));
        assertEquals(900, count("SELECT COUNT(*) FROM answer WHERE answer BETWEEN 1 AND 4"));
        assertEquals(900, count("SELECT COUNT(DISTINCT question_text) FROM question"));
        assertEquals(0, database.getTotalPoints());
        // Index 8 is the ninth level of category 10.
        assertEquals("Level 9", ((Level) database.getLevels(10).get(8)).getTitle());
    }

    @Test
    public void updateScoreKeepsTheBestPointsAndAddsACoinEachTime() {
        database.updateScore(new Score(5, 2, 400, 1));
        // A lower score never replaces the best: 300 after 400 leaves 400, while 550 replaces it.
        database.updateScore(new Score(5, 2, 300, 1));
        assertEquals(400, database.getScorePoints(5, 2));
        database.updateScore(new Score(5, 2, 550, 1));
        assertEquals(550, database.getScorePoints(5, 2));
        // Every update adds a coin, lower scores included, so three calls give 3.
        assertEquals(3, count("SELECT coins FROM score WHERE cat_id = 5 AND level_id = 2"));
        assertEquals(550, database.getCategoryTotalPoints(5));
        assertEquals(550, database.getTotalPoints());
        // Coins are zeroed but the points totals stay at 550.
        database.resetCoins();
        assertEquals(0, count("SELECT SUM(coins) FROM score"));
        assertEquals(550, database.getTotalPoints());
    }

    @Test
    public void unlockingMovesTheMaxClearedLevelAndStopsAtTheLast() {
        // The highest open level starts at 1; unlocking levels 1 and 2 opens level 3, and other
        // categories are untouched.
        assertEquals(1, database.getMaxClearedLevel(7));
        database.unlockLevel(7, 1);
        database.unlockLevel(7, 2);
        assertEquals(3, database.getMaxClearedLevel(7));
        assertEquals(1, database.getMaxClearedLevel(8));
        // Unlocking every level up to 9 stops at 9 and adds no level rows.
        for (int level = 3; level <= 9; level++) database.unlockLevel(7, level);
        assertEquals(9, database.getMaxClearedLevel(7));
        assertEquals(90, count("SELECT COUNT(*) FROM level"));
    }

    @Test
    public void clearAllDataReseeds() {
        database.updateScore(new Score(2, 1, 800, 1));
        database.unlockLevel(2, 1);
        // Scores and locks go back to the seed, and the questions and answers are written again.
        database.clearAllData();
        assertEquals(0, database.getScorePoints(2, 1));
        assertEquals(1, database.getMaxClearedLevel(2));
        assertEquals(900, count("SELECT COUNT(*) FROM question"));
        assertEquals(900, count("SELECT COUNT(*) FROM answer"));
    }
}
