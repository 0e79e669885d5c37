package in.ralveren.quickie.utils;

import android.media.MediaPlayer;

import org.junit.Test;

import in.ralveren.quickie.QuizTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MusicManagerTest extends QuizTestBase {

    @Test
    public void pauseKeepsThePlayerResumeContinuesItAndReleaseLetsItGo() throws Exception {
        MusicManager.playMusic(context, 0);
        MediaPlayer player = music();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        MusicManager.pauseAll();
        assertFalse(player.isPlaying());
        MusicManager.playMusic(context, -1);
        assertSame(player, music());
        assertTrue(player.isPlaying());
        MusicManager.releaseAll();
        assertNull(music());
        MusicManager.playMusic(context, -1);
        assertTrue(musicPlaying());
    }
}
