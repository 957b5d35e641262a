package com.bd.ad.v.game.center.settings;

/**
 * Game page switches that the app sets while it runs.
 */
public class GameSettings {
    private static final GameSettings INSTANCE = new GameSettings();

    /** Set once the user has passed the related-game check, so pages use the improved strategy. */
    private volatile boolean requireRelatedGameImprovedStrategy;

    public static GameSettings getInstance() {
        return INSTANCE;
    }

    public boolean getRequireRelatedGameImprovedStrategy() {
        return requireRelatedGameImprovedStrategy;
    }

    public void setRequireRelatedGameImprovedStrategy(boolean value) {
        requireRelatedGameImprovedStrategy = value;
    }
}
