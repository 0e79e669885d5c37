/*
 * Drives MusicManager's static player through Robolectric's ShadowMediaPlayer: play, pause, resume
 * with -1, release, and recovery after a player that cannot be set up. The player outlives each
 * call, so each test relies on the order of its calls.
 */
package in.ralveren.quickie.utils;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import in.ralveren.quickie.QuizTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MusicManagerTest extends QuizTestBase {

    @Test
    public void pauseKeepsThePlayerResumeContinuesItAndReleaseLetsItGo() throws Exception {
        MusicManager.playMusic(context, 0);
        MediaPlayer player = music();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // The stored 50 through the volume bar's curve: 1 - log(50) / log(100)
        assertEquals(0.1505f, shadowOf(player).getLeftVolume(), 0.001f);
        MusicManager.pauseAll();
        assertFalse(player.isPlaying());
        // With a paused player, -1 resumes that same object rather than making a new one, as
        // assertSame checks.
        MusicManager.playMusic(context, -1);
        assertSame(player, music());
        assertTrue(player.isPlaying());
        MusicManager.releaseAll();
        assertNull(music());
        // After releaseAll there is no player left to resume, yet -1 still ends with music
        // playing, so a new player is made.
        MusicManager.playMusic(context, -1);
        assertTrue(musicPlaying());
    }

    @Test
    public void aPlayerThatCannotBeCreatedIsNotKept() throws Exception {
        // With no media info for any source, the shadow cannot set up a player, and playMusic must
        // keep none.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        MusicManager.playMusic(context, 0);
        assertNull(music());
        // pauseAll must not fail when there is no player.
        MusicManager.pauseAll();
        // MediaInfo(1000, 0) is a 1000 ms track with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicManager.playMusic(context, 0);
        assertTrue(musicPlaying());
    }
}
