package com.bd.ad.v.game.center.base.utils;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

/**
 * Screen size, and opening another installed app.
 */
public class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : GlobalApplicationHolder.getContext();
        return c.getResources().getDisplayMetrics();
    }

    /** Starts the app's launcher page; false when it is not installed. appName is for logs. */
    public static boolean openApp(String appName, String packageName) {
        Context context = GlobalApplicationHolder.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
