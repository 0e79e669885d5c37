/*
 * Shows the levels of one category. The category comes from the launching intent, or from a new
 * intent when the activity is reused. showCategory sets the matching icon and background, adds a
 * level fragment and animates the header. Picking a level calls onLevelSelected, which sends the
 * category and the level on to PrepareQuestionsActivity.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.ralveren.quickie.R;
import in.ralveren.quickie.b.LevelFragment;
import in.ralveren.quickie.b.LevelSelectListener;
import in.ralveren.quickie.fonts.FontLoader;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.utils.Animations;
import in.ralveren.quickie.utils.MusicManager;
import in.ralveren.quickie.models.Category;
import in.ralveren.quickie.models.Level;
import in.ralveren.quickie.views.ParallaxScrollView;

public class LevelActivity extends AppCompatActivity implements LevelSelectListener {
    boolean firstRun = true;
    ParallaxScrollView scrollView;
    LinearLayout infoContainer;
    private Category category;
    private ImageView categoryIcon;
    private TextView categoryName;

    private void showLevels(Category category) {
        // Uses add rather than replace, so each showCategory call, including one from onNewIntent,
        // stacks another level fragment in the container.
        this.getSupportFragmentManager().beginTransaction().
                add(R.id.levels_container, LevelFragment.newInstance(category))
                .commit();
    }

    private void showCategory(Category category) {
        // A missing extra leaves category null, and then nothing is shown, not even the level
        // list.
        if (category != null) {
            // Ids 1 to 10 each pick their own icon and background. Any other id keeps the current
            // images but still shows the levels and the name.
            switch (category.getCategoryId()) {
                case 1:
                    categoryIcon.setImageResource(R.drawable.basic);
                    scrollView.setBackgroundResource(R.drawable.basic_bg);
                    break;
                case 2:
                    categoryIcon.setImageResource(R.drawable.history);
                    scrollView.setBackgroundResource(R.drawable.history_bg);
                    break;
                case 3:
                    categoryIcon.setImageResource(R.drawable.science);
                    scrollView.setBackgroundResource(R.drawable.science_bg);
                    break;
                case 4:
                    categoryIcon.setImageResource(R.drawable.geography);
                    scrollView.setBackgroundResource(R.drawable.geography_bg);
                    break;
                case 5:
                    categoryIcon.setImageResource(R.drawable.computer);
                    scrollView.setBackgroundResource(R.drawable.computer_bg);
                    break;
                case 6:
                    categoryIcon.setImageResource(R.drawable.politics);
                    scrollView.setBackgroundResource(R.drawable.politics_bg);
                    break;
                case 7:
                    categoryIcon.setImageResource(R.drawable.literature);
                    scrollView.setBackgroundResource(R.drawable.literature_bg);
                    break;
                case 8:
                    categoryIcon.setImageResource(R.drawable.economics);
                    scrollView.setBackgroundResource(R.drawable.economics_bg);
                    break;
                case 9:
                    categoryIcon.setImageResource(R.drawable.famous);
                    scrollView.setBackgroundResource(R.drawable.famous_bg);
                    break;
                case 10:
                    categoryIcon.setImageResource(R.drawable.startup);
                    scrollView.setBackgroundResource(R.drawable.startup_bg);
                    break;
            }
            showLevels(category);
            categoryName.setText(category.getName());
            Animations.dropOut(1500, categoryIcon);
            Animations.fadeIn(1500, categoryName);
        }
    }

    @Override
    public void onLevelSelected(Level level) {
        Intent intent = new Intent(this, PrepareQuestionsActivity.class);
        // Sends the field, so it must match the category on screen; onNewIntent replaces it before
        // showing a new one.
        intent.putExtra("Category", category);
        intent.putExtra("Level", level);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        scrollView = (ParallaxScrollView) findViewById(R.id.levelsScrollView);
        infoContainer = (LinearLayout) findViewById(R.id.scrollCatInfoContainer);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The listener gets this activity, which gives it access to the package-visible scrollView
        // and infoContainer fields.
        scrollView.setOnScrollChangedListener(new LevelScrollListener(this));
        categoryIcon = (ImageView) findViewById(R.id.ivCatIcon);
        categoryName = (TextView) findViewById(R.id.tvCatName);
        categoryName.setTypeface(FontLoader.getTypeface(this, 1));
        category = getIntent().getParcelableExtra("Category");
        showCategory(category);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the field as well as the screen, because onLevelSelected reads the field.
        category = intent.getParcelableExtra("Category");
        showCategory(category);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!firstRun) MusicManager.pauseAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The music handling matches the other activities: music starts unless muted, and pausing
        // stops it only after a resume.
        firstRun = false;
        boolean isMuted = AppSettings.getInstance(getApplicationContext()).isMuted();
        if (!isMuted) {
            MusicManager.playMusic(this, 0);
        }
    }
}
