/*
 * Stores each seek bar change in the settings screen's volume setting and applies it to the music.
 * This runs on every progress change, whether from touch, keys or code. The start-tracking and
 * stop-tracking callbacks are left empty.
 */
package in.ralveren.quickie.activities;

import android.util.Log;
import android.widget.SeekBar;

import in.ralveren.quickie.utils.MusicManager;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final SettingsActivity activity;

    VolumeSeekBarListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Store the new volume and apply it to the playing music
        activity.soundSettings.setVolume(progress);
        MusicManager.applyVolume(activity);
        Log.d("Volume Change:", progress + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
