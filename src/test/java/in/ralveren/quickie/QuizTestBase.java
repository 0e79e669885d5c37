/*
 * Base for Robolectric tests. Before each test it installs a media info provider, takes the test
 * application and opens DatabaseHelper on it. After each test it releases the music, closes the
 * database, nulls the singleton fields by reflection and empties Games' collections. Helpers read
 * MusicManager's private player map, build answers for a question list and run single-value SQL
 * queries.
 */
package in.ralveren.quickie;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;

import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import in.ralveren.quickie.achievements.GameProgress;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.models.Question;
import in.ralveren.quickie.utils.MusicManager;

/**
 * Runs each test on a fresh application, with the host's media player told about the raw sounds,
 * and lets go of the app's singletons afterwards (they would point at the previous test's app).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTestBase {
    protected Context context;
    protected DatabaseHelper database;

    @Before
    public void startHost() {
        // Every source is reported as 1000 ms long with no preparation delay, so prepare and play
        // go through for any sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        context = RuntimeEnvironment.getApplication();
        database = DatabaseHelper.getInstance(context);
    }

    @After
    public void resetSingletons() throws Exception {
        MusicManager.releaseAll();
        // Closed before the field is nulled, because once instance is null this helper could no
        // longer be reached through getInstance to close it.
        DatabaseHelper.getInstance(context).close();
        setStatic(DatabaseHelper.class, "instance", null);
        setStatic(AppSettings.class, "instance", null);
        setStatic(GameProgress.class, "instance", null);
        setStatic(MusicManager.class, "previousTrack", -1);
        // Emptied so entries made by one test do not carry into the next.
        Games.UNLOCKED.clear();
        Games.BEST_SCORES.clear();
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, not inherited ones, and the
     * null target works only because the fields are static.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The background music player, or null when none is held. */
    protected static MediaPlayer music() throws Exception {
        Field field = MusicManager.class.getDeclaredField("players");
        field.setAccessible(true);
        // Looks up key 0 of the static players map; a missing key gives null.
        return (MediaPlayer) ((Map) field.get(null)).get(0);
    }

    protected static boolean musicPlaying() throws Exception {
        // music() is looked up twice, and the null check guards the second call.
        return music() != null && music().isPlaying();
    }

    /**
     * The same per-question getAnswer loop as PrepareQuestionsActivity.startLevel, so tests build
     * answers in the order of the questions given.
     */
    protected ArrayList answersOf(ArrayList questions) {
        ArrayList answers = new ArrayList();
        for (Object question : questions) answers.add(database.getAnswer((Question) question));
        return answers;
    }

    /** The first column of the first row that the query gives. */
    protected int count(String sql) {
        // The query must return at least one row with an int first column; with no rows,
        // moveToFirst returns false and getInt throws.
        Cursor cursor = database.getReadableDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    protected GameProgress progress() {
        return GameProgress.getInstance(context);
    }
}
