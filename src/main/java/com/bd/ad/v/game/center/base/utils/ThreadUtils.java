package com.bd.ad.v.game.center.base.utils;

import com.bd.ad.v.game.center.base.thread.VThreadExecutor;

/**
 * Runs work on the main thread or on the shared background pool.
 */
public class ThreadUtils {

    /** Runs on the main thread: at once when already there, else posted. */
    public static void runOnMainThread(Runnable runnable) {
        if (MainThreadHandler.isMainThread()) {
            runnable.run();
        } else {
            MainThreadHandler.post(runnable);
        }
    }

    /** Posts to the main thread, also when already on it. */
    public static void post(Runnable runnable) {
        MainThreadHandler.getHandler().post(runnable);
    }

    /** Posts to the main thread to run after the given delay. */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadHandler.getHandler().postDelayed(runnable, delayMillis);
    }

    /** Posts to the main thread with no delay: runs after the work already queued there. */
    public static void postDelayed(Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    public static void runOnBackground(Runnable runnable) {
        VThreadExecutor.obtainBackgroundExecutor().execute(runnable);
    }

    public static void runTask(Runnable runnable) {
        VThreadExecutor.obtainIOExecutor().execute(runnable);
    }
}
