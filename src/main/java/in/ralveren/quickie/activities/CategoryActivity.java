/*
 * Shows the category list and runs the background music. onCreate loads the categories from the
 * database helper and adds a fragment built from them. onResume starts music track 0 unless the
 * stored setting is muted. onPause pauses music only after onResume has cleared firstRun.
 */
package in.ralveren.quickie.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import in.ralveren.quickie.R;
import in.ralveren.quickie.b.CategoryFragment;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.utils.MusicManager;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {
    boolean firstRun = true;

    private void showCategories(ArrayList categories) {
        // Uses add rather than replace, so each call stacks one more fragment in the container.
        this.getSupportFragmentManager().beginTransaction().
                add(R.id.categoriesContainer, CategoryFragment.newInstance(categories))
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ArrayList categories = DatabaseHelper.getInstance(this).getCategories();
        showCategories(categories);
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
        boolean isMuted = AppSettings.getInstance(getApplicationContext()).isMuted();
        if (!isMuted) {
            MusicManager.playMusic(this, 0);
        }
    }
}
