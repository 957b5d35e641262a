package com.bd.ad.v.game.center.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bd.ad.v.game.center.base.log.VLog;

/**
 * Debug aid of dev builds: remembers the build's channel and version, logs them on start and
 * shows them once per foreground session.
 */
public class DebugHelper {

    private static final String TAG = "DebugHelper";

    private static Context appContext;
    private static String channel;
    private static String version;
    private static boolean shown;

    public static void init(Context context, String buildChannel, String buildVersion) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        channel = buildChannel;
        version = buildVersion;
    }

    public static void start() {
        VLog.d(TAG, describe());
    }

    /** Shows the build info once until the next reset. */
    public static void show() {
        if (appContext == null || shown) {
            return;
        }
        shown = true;
        String text = describe();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_LONG).show());
    }

    /** Called when the app goes to the background, so the next show shows again. */
    public static void reset() {
        shown = false;
    }

    private static String describe() {
        return "channel=" + channel + ", version=" + version;
    }
}
