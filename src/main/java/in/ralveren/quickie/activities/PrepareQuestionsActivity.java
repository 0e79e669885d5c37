/*
 * Screen between choosing a level and playing it. onCreate reads the Category and Level
 * parcelables from the launching intent, shows their names and wires the start button to a
 * LevelClickListener. startLevel, given a category and level, loads that level's questions and one
 * answer record per question, hands both lists to GamePlayActivity and closes itself. onPause and
 * onResume share the firstRun flag to decide when music may be paused.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import in.ralveren.quickie.R;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.fonts.FontLoader;
import in.ralveren.quickie.models.Category;
import in.ralveren.quickie.models.Level;
import in.ralveren.quickie.models.Question;
import in.ralveren.quickie.utils.MusicManager;

import java.util.ArrayList;

/**
 * Shows the picked category and level, and starts the game with that level's questions.
 */
public class PrepareQuestionsActivity extends AppCompatActivity {
    /**
     * True only until the first onResume, so a pause that comes before this screen has ever
     * resumed leaves the music alone.
     */
    boolean firstRun = true;

    /**
     * Questions are fetched by level id and category id, and answers are built in the same order.
     * The two extras are therefore parallel lists: index i of each describes the same question.
     */
    void startLevel(Category category, Level level) {
        DatabaseHelper database = DatabaseHelper.getInstance(this);
        ArrayList questions = database.getQuestions(level.getLevelId(), category.getCategoryId());
        ArrayList answers = new ArrayList();
        for (int i = 0; i < questions.size(); i++) {
            answers.add(database.getAnswer((Question) questions.get(i)));
        }
        Intent intent = new Intent(this, GamePlayActivity.class);
        // Both lists go in as parcelable array lists. An empty query sends two empty lists and the
        // game is still started.
        intent.putParcelableArrayListExtra("QUESTIONS", questions);
        intent.putParcelableArrayListExtra("ANSWERS", answers);
        startActivity(intent);
        // finish takes this screen off the back stack once the game has been started, so leaving
        // the game does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_questions);
        Category category = getIntent().getParcelableExtra("Category");
        Level level = getIntent().getParcelableExtra("Level");
        TextView categoryName = (TextView) findViewById(R.id.tvPrepareCat);
        categoryName.setText(category.getName());
        // Index 1 and index 3 pick FontLoader's DejaVuSans-Bold and DejaVuSerif-Bold files, so the
        // category and the level name are drawn in different faces.
        categoryName.setTypeface(FontLoader.getTypeface(this, 1));
        TextView levelName = (TextView) findViewById(R.id.tvPrepareLevel);
        levelName.setText(level.getTitle());
        levelName.setTypeface(FontLoader.getTypeface(this, 3));
        findViewById(R.id.bStart).setOnClickListener(new LevelClickListener(this, category, level));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!firstRun) MusicManager.pauseAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        firstRun = false;
        // isMuted defaults to false, so on a fresh install the music starts on every resume.
        if (!AppSettings.getInstance(getApplicationContext()).isMuted()) {
            MusicManager.playMusic(this, 0);
        }
    }
}
