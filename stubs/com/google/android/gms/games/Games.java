/*
 * Stand-in for the Play Games services (achievements, leaderboards, players), which are not served
 * here as a package. Unlocked achievements and the best score of each leaderboard are kept in
 * UNLOCKED and BEST_SCORES, where a reader can see them. Only the members the app calls.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Games {
    /**
     * A plain String here; the library's Games.API is an Api object given to addApi.
     */
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "games";
    public static final Set<String> UNLOCKED = new LinkedHashSet<>();
    public static final Map<String, Long> BEST_SCORES = new HashMap<>();

    public static void signOut(GoogleApiClient client) {
        client.disconnect();
    }

    public static final class Achievements {
        /**
         * Records the id whatever the client's state; the library needs a connected client and
         * throws IllegalStateException otherwise.
         */
        public static void unlock(GoogleApiClient client, String id) {
            UNLOCKED.add(id);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }
    }

    public static final class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = BEST_SCORES.get(leaderboardId);
            if (best == null || best < score) {
                BEST_SCORES.put(leaderboardId, score);
            }
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        }
    }

    public static final class Players {
        /**
         * The local player while connected, else null.
         */
        public static Player getCurrentPlayer(GoogleApiClient client) {
            return client.isConnected() ? new Player("Local player", "local") : null;
        }
    }
}
