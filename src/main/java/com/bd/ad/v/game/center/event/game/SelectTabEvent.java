package com.bd.ad.v.game.center.event.game;

/**
 * Asks the game detail page of gameId to select a tab.
 */
public class SelectTabEvent {
    private final int tabIndex;
    private final long gameId;

    public SelectTabEvent(int tabIndex, long gameId) {
        this.tabIndex = tabIndex;
        this.gameId = gameId;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public long getGameId() {
        return gameId;
    }
}
