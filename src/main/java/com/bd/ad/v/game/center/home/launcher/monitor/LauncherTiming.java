package com.bd.ad.v.game.center.home.launcher.monitor;

/**
 * Timing of the home launcher: when its view was set up, on the elapsedRealtime clock.
 */
public class LauncherTiming {
    public static long startTime;
}
