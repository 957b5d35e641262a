package com.bd.ad.v.game.center.common.config;

import android.os.SystemClock;

import com.bd.ad.v.game.center.base.log.VLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches named slow paths such as "login": each mark starts a new measurement, and a mark that
 * comes later than the threshold after the previous one of the same name is logged as a delay.
 */
public class DelayConfig {

    private static final String TAG = "DelayConfig";

    private static volatile int thresholdMs = 99999;
    private static final Map<String, Long> marks = new ConcurrentHashMap<>();

    /** Sets the delay threshold in milliseconds. */
    public static void update(int threshold) {
        thresholdMs = threshold;
    }

    public static void record(String target) {
        long now = SystemClock.elapsedRealtime();
        Long previous = marks.put(target, now);
        if (previous != null && now - previous > thresholdMs) {
            VLog.w(TAG, target + " delayed " + (now - previous) + " ms, threshold " + thresholdMs);
        }
    }

    public static void mark(String target) {
        record(target);
    }

    public static void setDelayTarget(String target) {
        record(target);
    }
}
