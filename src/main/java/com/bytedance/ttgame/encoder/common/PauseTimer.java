package com.bytedance.ttgame.encoder.common;

/**
 * Sums the time a recording spent paused since its start, in nanoseconds.
 */
public class PauseTimer {
    private static long pausedDurationNs;
    private static long pauseStartNs;
    private static boolean paused;

    /** Starts a new recording: nothing paused so far. */
    public static synchronized void setStartTime(long startTimeNs) {
        pausedDurationNs = 0;
        pauseStartNs = startTimeNs;
        paused = false;
    }

    public static synchronized void pause() {
        if (!paused) {
            paused = true;
            pauseStartNs = System.nanoTime();
        }
    }

    public static synchronized void resume() {
        if (paused) {
            paused = false;
            pausedDurationNs += System.nanoTime() - pauseStartNs;
        }
    }

    public static synchronized boolean isPaused() {
        return paused;
    }

    /** Paused time so far, including a pause still running. */
    public static synchronized long getPausedDurationNs() {
        return paused ? pausedDurationNs + (System.nanoTime() - pauseStartNs) : pausedDurationNs;
    }
}
