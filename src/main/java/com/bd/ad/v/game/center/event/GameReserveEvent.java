/*
 * Carries a game id and that game's new reservation state. Both are final and set in the
 * constructor, so every receiver reads the same values.
 */
package com.bd.ad.v.game.center.event;

/**
 * Posted when a game's reservation state changes.
 */
public class GameReserveEvent {
    private final long gameId;
    private final boolean reserved;

    public GameReserveEvent(long gameId, boolean reserved) {
        this.gameId = gameId;
        this.reserved = reserved;
    }

    public long getGameId() {
        return gameId;
    }

    public boolean isReserved() {
        return reserved;
    }
}
