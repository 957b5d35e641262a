package com.bd.ad.v.game.center.applog;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Report fields for a game known only by its package.
 */
public class GameReportUtils {

    /** pkg_name, and is_installed ("1" or "0") for whether the package is on the device. */
    public static Map<String, String> buildReports(String packageName) {
        Map<String, String> reports = new HashMap<>();
        reports.put("pkg_name", packageName);
        reports.put("is_installed", isInstalled(packageName) ? "1" : "0");
        return reports;
    }

    private static boolean isInstalled(String packageName) {
        Context context = GlobalApplicationHolder.getContext();
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
