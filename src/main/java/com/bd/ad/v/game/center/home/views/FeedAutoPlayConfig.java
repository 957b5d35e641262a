package com.bd.ad.v.game.center.home.views;

/**
 * Whether the feed may start the next card's video by itself. On a low-end device (overall device
 * score under 6) only one video plays by itself until the play is reset; nothing starts while the
 * feed is paused.
 */
public class FeedAutoPlayConfig {
    private static final float LOW_DEVICE_SCORE = 6f;
    private static final FeedAutoPlayConfig INSTANCE = new FeedAutoPlayConfig();

    /** The device's overall score; 0 while unknown. */
    private volatile float deviceScore;
    private volatile boolean videoPlayed;
    private volatile boolean paused;

    private FeedAutoPlayConfig() {
    }

    public static FeedAutoPlayConfig getInstance() {
        return INSTANCE;
    }

    public void setDeviceScore(float deviceScore) {
        this.deviceScore = deviceScore;
    }

    private boolean isLowDevice() {
        return deviceScore > 0 && deviceScore < LOW_DEVICE_SCORE;
    }

    public boolean isSupportAutoPlayForLowDevice() {
        return !paused && (!isLowDevice() || !videoPlayed);
    }

    public void markVideoPlayed() {
        videoPlayed = true;
    }

    /** A played video was stopped by the user: the next may start by itself again. */
    public void reset() {
        videoPlayed = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
