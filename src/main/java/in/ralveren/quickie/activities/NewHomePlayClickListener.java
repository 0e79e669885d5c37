/*
 * Starts the category screen when the play button is clicked, without finishing the home screen,
 * and logs the click under the NewHome tag.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class NewHomePlayClickListener implements View.OnClickListener {
    final NewHome home;

    NewHomePlayClickListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home, CategoryActivity.class);
        home.startActivity(intent);
        Log.d("NewHome", "Play Button Clicked");
    }
}
