/*
 * Robolectric walk through browsing: the category grid, one category's level list and the prepare
 * screen, ending at the intent that starts GamePlayActivity. Each test builds activities directly,
 * using the intents the previous screen would send, and checks text, drawables and started
 * intents. The expected names, counts and lock states are those of a fresh database and empty
 * progress.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import in.ralveren.quickie.QuizTestBase;
import in.ralveren.quickie.R;
import in.ralveren.quickie.models.Category;
import in.ralveren.quickie.models.Level;
import in.ralveren.quickie.models.Question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the category grid to a level's game: categories, levels, the prepare screen.
 */
public class BrowseTest extends QuizTestBase {

    /**
     * Robolectric records which resource a drawable was created from, so drawables are compared by
     * resource id instead of by pixels.
     */
    private static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void categoryGridShowsTheTenCategoriesAndOpensTheTappedOnesLevels() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvCategories);
        assertEquals(10, grid.getAdapter().getItemCount());
        // RecyclerView creates no view holders until it has been measured and laid out; the 320 by
        // 2000 area leaves room for the second item.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 2000);
        // Adapter position 1 is expected to be History with category id 2, so here a category's
        // position is its id minus one.
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        assertEquals("History", ((TextView) second.itemView.findViewById(R.id.tvCatName)).getText().toString());
        assertEquals(R.drawable.history_cat, resourceOf(((ImageView) second.itemView.findViewById(R.id.ivIconChar)).getDrawable()));
        second.itemView.performClick();
        // getNextStartedActivity takes the recorded intent off the queue without running the next
        // activity, so only the launch request is checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((Category) next.getParcelableExtra("Category")).getCategoryId());
    }

    private LevelActivity levels(int categoryId) {
        Intent intent = new Intent(context, LevelActivity.class).putExtra("Category", database.getCategory(categoryId));
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
        // Lets work posted during setup finish before the rows are read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void levelsShowTheCategoryAndLockedOrOpenLevels() {
        LevelActivity activity = levels(3);
        assertEquals("Science", ((TextView) activity.findViewById(R.id.tvCatName)).getText().toString());
        assertEquals(R.drawable.science, resourceOf(((ImageView) activity.findViewById(R.id.ivCatIcon)).getDrawable()));
        assertEquals(R.drawable.science_bg, shadowOf(activity.findViewById(R.id.levelsScrollView).getBackground()).getCreatedFromResId());
        ViewGroup list = activity.findViewById(R.id.list);
        // Level rows start at child 1, so child 2 is the second level. With empty progress only
        // the first shows the play icon, and the second shows the lock.
        assertEquals(10, list.getChildCount());
        assertEquals("Level 1", ((TextView) list.getChildAt(1).findViewById(R.id.item_text)).getText().toString());
        assertEquals(R.drawable.play, resourceOf(((ImageView) list.getChildAt(1).findViewById(R.id.ivLevelLock)).getDrawable()));
        assertEquals(R.drawable.lock_b, resourceOf(((ImageView) list.getChildAt(2).findViewById(R.id.ivLevelLock)).getDrawable()));
        // A scroll of 100 is expected to move infoContainer by 70 (within 0.01), so the header
        // follows the scroll at 0.7 of its distance.
        activity.scrollView.scrollTo(0, 100);
        assertEquals(70f, activity.infoContainer.getTranslationY(), 0.01f);
    }

    @Test
    public void lockedLevelToastsAndOpenLevelGoesThroughPrepareToTheGame() {
        LevelActivity activity = levels(3);
        ViewGroup list = activity.findViewById(R.id.list);
        // Tapping the locked second level must show the toast and start nothing; the null check
        // proves that no intent was recorded.
        list.getChildAt(2).performClick();
        assertEquals("Unlock previous level by answering all questions correctly!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The first level is open on a fresh install, so its tap goes to PrepareQuestionsActivity
        // carrying level id 1.
        list.getChildAt(1).performClick();
        Intent prepareIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareQuestionsActivity.class.getName(), prepareIntent.getComponent().getClassName());
        assertEquals(1, ((Level) prepareIntent.getParcelableExtra("Level")).getLevelId());

        // Built from the very intent the level screen sent, so the prepare screen reads exactly
        // the extras checked above.
        PrepareQuestionsActivity prepare = Robolectric.buildActivity(PrepareQuestionsActivity.class, prepareIntent).setup().get();
        assertEquals("Science", ((TextView) prepare.findViewById(R.id.tvPrepareCat)).getText().toString());
        assertEquals("Level 1", ((TextView) prepare.findViewById(R.id.tvPrepareLevel)).getText().toString());
        prepare.findViewById(R.id.bStart).performClick();
        Intent game = shadowOf(prepare).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), game.getComponent().getClassName());
        ArrayList<Question> questions = game.getParcelableArrayListExtra("QUESTIONS");
        // Ten questions and ten answers, all with category 3 and level 1, show that startLevel
        // queried by both ids and built one answer per question.
        assertEquals(10, questions.size());
        assertEquals(10, game.getParcelableArrayListExtra("ANSWERS").size());
        for (Question question : questions) {
            assertEquals(3, question.getCategoryId());
            assertEquals(1, question.getLevelId());
        }
        // isFinishing confirms that startLevel called finish after starting the game.
        assertTrue(prepare.isFinishing());
    }
}
