/*
 * Records elapsedRealtime stamps at init and attach, and logs the gaps once the application is
 * created, along with log lines for termination and memory callbacks.
 */
package com.bd.ad.v.game.center.lifecycle.api;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.bd.ad.v.game.center.base.log.VLog;

/**
 * Logs the application's own lifecycle: how long it took from init to attach to create, and
 * the memory warnings it gets.
 */
public class LifecycleApi {
    private static final String TAG = "LifecycleApi";

    private static long initTime;
    private static long attachTime;

    public static void init() {
        initTime = SystemClock.elapsedRealtime();
    }

    public static void attach(Context context) {
        attachTime = SystemClock.elapsedRealtime();
    }

    public static void onCreate(Application app) {
        // For stamps of 1000, 1150 and 1400 ms this logs 250 ms after attach and 150 ms from init
        // to attach. If init or attach was never called, its stamp stays at 0.
        VLog.i(TAG, "created " + (SystemClock.elapsedRealtime() - attachTime) + " ms after attach, "
                + (attachTime - initTime) + " ms from init to attach");
    }

    public static void onTerminate() {
        VLog.i(TAG, "terminate");
    }

    public static void onLowMemory() {
        VLog.w(TAG, "low memory");
    }

    public static void onTrimMemory(int level) {
        VLog.w(TAG, "trim memory level " + level);
    }
}
