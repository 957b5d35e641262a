/*
 * Builds a new list of title and value lines on each call. Package and version data come from the
 * package manager, then the target SDK and debuggable flag from the application info, then device
 * facts from Build. The lines are added in a fixed order, and that order is the order the detail
 * page shows.
 */
package com.bytedance.debugtools.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.debugtools.format.FormatUtils;
import com.bytedance.debugtools.model.DebugMsgModel;

import java.util.ArrayList;
import java.util.Date;

/** Reads the app detail lines: the package of the app and the device it runs on. */
public final class DebugMsgLoader {
    private DebugMsgLoader() {
    }

    public static ArrayList<DebugMsgModel> load(Context context) {
        ArrayList<DebugMsgModel> list = new ArrayList<>();
        String packageName = context.getPackageName();
        list.add(new DebugMsgModel("Package", packageName));
        // If the package manager cannot find this app's own package, the four version and install
        // lines become one "Version name: unknown" line. The list then has 7 lines instead of 10.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            list.add(new DebugMsgModel("Version name", info.versionName));
            list.add(new DebugMsgModel("Version code", String.valueOf(info.versionCode)));
            // Install and update times are epoch milliseconds, turned into text by FormatUtils.
            list.add(new DebugMsgModel("First install", FormatUtils.formatDateTime(new Date(info.firstInstallTime))));
            list.add(new DebugMsgModel("Last update", FormatUtils.formatDateTime(new Date(info.lastUpdateTime))));
        } catch (PackageManager.NameNotFoundException e) {
            list.add(new DebugMsgModel("Version name", "unknown"));
        }
        ApplicationInfo appInfo = context.getApplicationInfo();
        list.add(new DebugMsgModel("Target SDK", String.valueOf(appInfo.targetSdkVersion)));
        // FLAG_DEBUGGABLE is one bit of the flags mask, so the line reads "true" only when that
        // bit is set.
        list.add(new DebugMsgModel("Debuggable", String.valueOf((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)));
        list.add(new DebugMsgModel("Device", Build.MANUFACTURER + " " + Build.MODEL));
        list.add(new DebugMsgModel("Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"));
        // Lists every ABI the device supports, in the order Build reports them, joined with ", ".
        list.add(new DebugMsgModel("ABI", String.join(", ", Build.SUPPORTED_ABIS)));
        return list;
    }
}
