/*
 * Opens the settings screen from the home screen on click. Home is not finished, so leaving
 * settings returns to it.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.view.View;

class NewHomeSettingsClickListener implements View.OnClickListener {
    final NewHome home;

    NewHomeSettingsClickListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home, SettingsActivity.class);
        home.startActivity(intent);
    }
}
