package in.ralveren.quickie.activities;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import in.ralveren.quickie.R;
import in.ralveren.quickie.utils.MusicManager;

class NewHomeVolumeToggleListener implements View.OnClickListener {
    final NewHome home;

    NewHomeVolumeToggleListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Log.d("MUTE STATUS", home.userPrefs.isMuted() + "");
        // When isMuted() is false, the music is stopped and released and the "off" icon is
        // shown. Otherwise track 0 is played and the "on" icon is shown.
        if (!home.userPrefs.isMuted()) {
            MusicManager.pauseAll();
            MusicManager.releaseAll();
            ((TextView) home.findViewById(R.id.tvVolumeToggle)).setText(home.getString(R.string.icon_volume_off));
        } else {
            MusicManager.playMusic(home.getApplicationContext(), 0);
            ((TextView) home.findViewById(R.id.tvVolumeToggle)).setText(home.getString(R.string.icon_volume_on));
        }

        // The flag is flipped only after the branch has acted on its old value.
        home.userPrefs.setMuted(!home.userPrefs.isMuted());
    }
}
