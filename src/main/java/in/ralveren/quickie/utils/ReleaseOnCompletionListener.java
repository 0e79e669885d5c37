/*
 * Releases the MediaPlayer it is attached to as soon as playback ends, so that player must not be
 * used again afterwards.
 */
package in.ralveren.quickie.utils;

import android.media.MediaPlayer;

/**
 * Lets a one-off sound's player go once the sound has played.
 */
public class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
