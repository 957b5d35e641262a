package com.bd.ad.v.game.center.func.pluginslim.settings;

/**
 * When a delayed plugin download may start: the home list's frame rate and the seconds since
 * launch must both reach these values.
 */
public class PluginDelayDownloadConfig {
    private final double minFps;
    private final long minInterval;

    public PluginDelayDownloadConfig(double minFps, long minInterval) {
        this.minFps = minFps;
        this.minInterval = minInterval;
    }

    public double getMinFps() {
        return minFps;
    }

    /** In seconds. */
    public long getMinInterval() {
        return minInterval;
    }
}
