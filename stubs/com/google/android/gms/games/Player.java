/*
 * Stand-in for a Play Games player: the display name and id of this device's local player.
 */
package com.google.android.gms.games;

/**
 * A class here; the library's Player is an interface.
 */
public class Player {
    private final String displayName, playerId;

    Player(String displayName, String playerId) {
        this.displayName = displayName;
        this.playerId = playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlayerId() {
        return playerId;
    }
}
