/*
 * Finds the current process name, from Application.getProcessName on Android P and later or else
 * by matching this pid in the running process list, and keeps it in a volatile static for later
 * calls.
 */
package com.bd.ad.v.game.center.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * Name of the current process, read once from the system and then kept.
 */
public class ProcessUtils {

    private static volatile String sProcessName;

    public static String getProcessName(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }
        String name = null;
        // On P and later the system list is only consulted when the framework call gives an empty
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name) && context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        // Only a non-empty name is kept, so a failed lookup returns null and is tried again next
        // time; two threads racing here store the same name.
        if (!TextUtils.isEmpty(name)) {
            sProcessName = name;
        }
        return name;
    }

    public static String getCurProcessName(Context context) {
        return getProcessName(context);
    }

    public static String getCurrentProcessName(Context context) {
        return getProcessName(context);
    }

    /** True in the main process, whose name is the package name. */
    public static boolean isMainProcess(Context context) {
        // The main process carries the package name, e.g. a process named com.example.app:push is
        // not main.
        return context != null && TextUtils.equals(getProcessName(context), context.getPackageName());
    }
}
