package com.bd.ad.v.game.center.utils;

import android.content.pm.PackageInfo;

/**
 * Installed packages.
 */
public class PackageUtils {

    /** The installed package, or null when it is not installed. */
    public static PackageInfo getPackageInfo(String packageName) {
        return PackageUtil.getPackageInfo(packageName);
    }
}
