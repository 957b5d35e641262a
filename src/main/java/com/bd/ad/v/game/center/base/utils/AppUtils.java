package com.bd.ad.v.game.center.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

/**
 * The app's own package names (host and 64-bit addon) and process and ABI checks.
 */
public class AppUtils {
    private static final String ADDON_SUFFIX = ".addon";

    /** The host app's package name. */
    public static String getPackageName() {
        Context context = GlobalApplicationHolder.getContext();
        return context != null ? context.getPackageName() : null;
    }

    public static String getAppPackageName() {
        return getPackageName();
    }

    public static String getHostPackageName() {
        return getPackageName();
    }

    public static String packageName() {
        return getPackageName();
    }

    /** The package of the 64-bit addon app that goes with the host. */
    public static String getAddonPackageName() {
        return getPackageName() + ADDON_SUFFIX;
    }

    /** True when packageName is the host app itself. */
    public static boolean isAppPackage(String packageName) {
        return packageName != null && packageName.equals(getPackageName());
    }

    /** True when processName is the main process, named like the package. */
    public static boolean isMainProcess(String processName) {
        return !TextUtils.isEmpty(processName) && processName.equals(getPackageName());
    }

    /** True when the app's native libraries are the 64-bit ones. */
    public static boolean is64Bit(ApplicationInfo info) {
        return info != null && info.nativeLibraryDir != null && info.nativeLibraryDir.contains("64");
    }

    public static boolean is32Bit(String abi) {
        return abi == null || !abi.contains("64");
    }
}
