/*
 * Plays tracks by number, keeping one MediaPlayer per track in a static map shared by every
 * caller. playMusic creates or resumes a player and applies the stored volume, pauseAll pauses
 * everything, and releaseAll frees the players. All three update currentTrack and previousTrack,
 * so playMusic with track -1 returns to the track last interrupted.
 */
package in.ralveren.quickie.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import in.ralveren.quickie.R;
import in.ralveren.quickie.d.AppSettings;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class MusicManager {
    /**
     * Raw map from an Integer track number to its MediaPlayer. Entries survive pauseAll, so a
     * paused track is resumed rather than re-created.
     */
    private static HashMap players = new HashMap();
    /**
     * -1 means no track is current; unless forced, playMusic only starts a track while this is -1.
     */
    private static int currentTrack = -1;
    private static int previousTrack = -1;

    public static float getMusicVolume(Context context){
        AppSettings settings = AppSettings.getInstance(context);
        return settings.getVolume();
    }

    public static void pauseAll(){
        for (MediaPlayer player : (Collection<MediaPlayer>) players.values()) {
            if (player.isPlaying()) {
                player.pause();
            }
        }

        // Saving the track before clearing currentTrack is what lets a later playMusic(context,
        // -1) return to the paused track.
        if (currentTrack != -1) {
            previousTrack = currentTrack;
            Log.d("MusicManager", "Previous music was ["+previousTrack+"]");
        }

        currentTrack = -1;

        Log.d("MusicManager", "Current music is now ["+currentTrack+"]");
    }

    public static void playMusic(Context context, int track) {
        playMusic(context, track, false);
    }

    public static void playMusic(Context context, int track, boolean forcePlay){
        // Without forcePlay, a call while a track is current does nothing, so playMusic(context,
        // 2) during track 0 leaves track 0 playing.
        if (forcePlay || currentTrack<=-1) {

            // -1 asks for the previous track. If none was ever stored, this stays -1, and with
            // nothing current the equality check below then does nothing.
            if (track == -1) {
                Log.d("MusicManager", "Using previous music ["+previousTrack+"]");
                track = previousTrack;
            }

            if (currentTrack != track) {
                if (currentTrack != -1) {
                    previousTrack = currentTrack;
                    Log.d("MusicManager", "Previous music was ["+previousTrack+"]");
                    // pauseAll also copies currentTrack into previousTrack and resets currentTrack
                    // to -1, which the next assignment overwrites.
                    pauseAll();
                }

                currentTrack = track;
                Log.d("MusicManager", "Current music is now ["+currentTrack+"]");

                MediaPlayer player = (MediaPlayer)players.get(track);
                if (player != null) {
                    // A cached player resumes where pauseAll left it; its volume is not reapplied
                    // on this path.
                    if (!player.isPlaying()) {
                        player.start();
                    }
                } else {
                    if (track == 0) {
                        player = MediaPlayer.create (context, R.raw.bgmusic3);
                    } else if (track == 1) {
                        player = MediaPlayer.create (context, R.raw.positive);
                    } else if (track == 2) {
                        player = MediaPlayer.create (context, R.raw.negative);
                    } else {
                        Log.e("MusicManager", "unsupported music number - "+track);
                        return;
                    }

                    // MediaPlayer.create returns null when the resource cannot be prepared, so in
                    // that case nothing is cached or started.
                    if (player==null) {
                        Log.e("MusicManager", "player was not created successfully");
                    } else {
                        // Only a created player is kept: pauseAll and applyVolume expect no
                        // empty entry.
                        players.put(track, player);

                        // The new player gets the stored setting through applyVolume's log curve.
                        applyVolume(context);

                        try {
                            if (track==0) {
                                player.setLooping(true);
                            }
                            player.start();
                        } catch (Exception e) {
                            Log.e("MusicManager", e.getMessage(), e);
                        }
                    }
                }
            }

        }
    }

    public static void releaseAll() {
        Log.d("MusicManager", "Releasing media players");

        // This local shadows the static field and is the map's values view, so clear() below
        // empties the map itself.
        Collection players = MusicManager.players.values();

        for (MediaPlayer player : (Collection<MediaPlayer>) players) {
            if (player!=null) {
                try {
                    if (player.isPlaying()) {
                        player.stop();
                    }
                    player.release();
                } catch (Exception ex) {
                    Log.e("MusicManager", ex.getMessage(), ex);
                }
            }
        }

        players.clear();

        if (currentTrack != -1) {
            previousTrack = currentTrack;
            Log.d("MusicManager", "Previous music was ["+previousTrack+"]");
        }

        currentTrack = -1;
        Log.d("MusicManager", "Current music is now ["+currentTrack+"]");
    }

    public static void applyVolume(Context context) {
        try {
            float appMusicVolume = getMusicVolume(context);
            // Maps the volume setting onto a logarithmic scale
            float dbVolume = (float) (Math.log(100F - appMusicVolume) / Math.log(100D));
            Log.d("MusicManager", "Setting music volume to "+appMusicVolume);

            Collection players = MusicManager.players.values();

            // An exception stops the loop and is only logged, which leaves the remaining players
            // at their old volume.
            for (Iterator iter = players.iterator(); iter.hasNext();) {
                MediaPlayer player = (MediaPlayer) iter.next();
                // The gain is 1 minus log(100 - v) / log(100). A setting of 0 gives 0, 50 gives
                // about 0.15, and 99 gives 1, so low settings stay quiet.
                player.setVolume (1F-dbVolume, 1F-dbVolume);
            }
        } catch (Exception ex) {
            Log.e("MusicManager", ex.getMessage(), ex);
        }
    }

}
