package com.bd.ad.v.game.center.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler of the main thread.
 */
public class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getInstance() {
        return handler;
    }

    public static Handler get() {
        return handler;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Handler getMainHandler() {
        return handler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
