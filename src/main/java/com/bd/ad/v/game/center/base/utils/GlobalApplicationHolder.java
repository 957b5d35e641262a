package com.bd.ad.v.game.center.base.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application and its attach time, set once from Application.attachBaseContext.
 */
public class GlobalApplicationHolder {
    private static Application sApplication;
    private static Context sContext;
    private static long sAttachElapsedRealtime;

    public static void init(Application application, Context baseContext, long attachElapsedRealtime) {
        sApplication = application;
        sContext = baseContext;
        sAttachElapsedRealtime = attachElapsedRealtime;
    }

    public static Application get() {
        return sApplication;
    }

    /** The application, or the base context while the application has none attached yet. */
    public static Context getContext() {
        return sApplication != null && sApplication.getBaseContext() != null ? sApplication : sContext;
    }

    public static long getsAttachElapsedRealtime() {
        return sAttachElapsedRealtime;
    }
}
