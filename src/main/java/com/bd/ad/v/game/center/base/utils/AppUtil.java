/*
 * Reads the calling app's package info through the package manager. A null context or a missing
 * package gives "" for the version name and 0 for the version code.
 */
package com.bd.ad.v.game.center.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The version and package of the app a context belongs to.
 */
public class AppUtil {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package becomes null, so both getters fall back to their defaults instead
            // of throwing.
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = context == null ? null : info(context);
        return info != null ? info.versionName : "";
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = context == null ? null : info(context);
        return info != null ? info.versionCode : 0;
    }

    public static String getAppPackageName(Context context) {
        // Unlike the version getters, a null context gives null here, not "".
        return context == null ? null : context.getPackageName();
    }
}
