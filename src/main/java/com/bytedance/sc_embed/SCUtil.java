/*
 * Remembers the process name the app started with and classifies processes by it.
 * keepOriginalProcessName caches the name from the host context, and getOriginalProcessName falls
 * back to the current name when the cache is empty. Every classification check reads through
 * getOriginalProcessName, so caching before changeProcessName keeps those checks tied to the
 * starting name. canRestartMiniapp separately scans the running processes.
 */
package com.bytedance.sc_embed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.mira.util.MiraRuntime;
import com.bytedance.mira.util.ProcessNameUtils;
import com.bytedance.mira.reflect.ReflectUtils;

import java.util.List;
import java.util.regex.Pattern;

public class SCUtil {

    public static String TAG = "SCUtil";
    private SCUtil() {
    }

    /**
     * Null or empty means not yet cached to both accessors; once a non-empty value is stored,
     * neither accessor replaces it.
     */
    private static String originalProcessCache = "";

    public static void keepOriginalProcessName() {
        if (originalProcessCache == null || originalProcessCache.isEmpty()) {
            originalProcessCache = ProcessNameUtils.getProcessName(SCApp.getHostContext());
        }
    }

    public static String getOriginalProcessName() {
        if (originalProcessCache == null || originalProcessCache.isEmpty()) {
            // The fallback is cached too, so a later keepOriginalProcessName call will not
            // overwrite it.
            originalProcessCache = ProcessNameUtils.getCurrentProcessName();
            Log.w(TAG, "originalProcessCache is empty in Process:" + originalProcessCache);
        }
        return originalProcessCache;
    }

    public static boolean isSCGameProcess() {
        String originalName = getOriginalProcessName();
        // A full match on names ending in :miniapp200 through :miniapp203; e.g. host:miniapp202
        // matches, while host:miniapp204 and host:miniapp20 do not.
        return Pattern.matches(".*:miniapp20[0-3]", originalName);
    }

    public static boolean isMiraMainProcess() {
        // A name with no colon counts as main, and so does any name containing :mirafork.
        return !getOriginalProcessName().contains(":") || getOriginalProcessName().contains(":mirafork");
    }

    public static boolean isMiraProcess() {
        String original = getOriginalProcessName();
        // Covers the same cases as isMiraMainProcess plus any :miniapp process, such as
        // host:miniapp0 or host:miniapp201.
        if (!getOriginalProcessName().contains(":")
                || original.contains(":mirafork")
                || original.contains(":miniapp")) {
            return true;
        }
        return false;
    }


    /**
     * Sets the name in two places; if the reflective write fails, it is only printed and the
     * ProcessNameUtils change stays.
     */
    public static void changeProcessName(String targetName) {
        ProcessNameUtils.setProcessName(targetName);
        Object unsafeActivityThread = MiraRuntime.getActivityThread();
        try {
            ReflectUtils.setField(unsafeActivityThread, "processName", targetName);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false at the first process whose name contains :miniapp but does not end with
     * :miniapp0; e.g. host:miniapp0 alone allows a restart and host:miniapp201 blocks it.
     */
    public static boolean canRestartMiniapp(Application app) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pis = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo pi : pis) {
            String processName = pi.processName;
            int pid = pi.pid;
            // 除 :miniapp0 外还有 miniapp 进程存活时不可重启
            if (processName.contains(":miniapp")) {
                if (!processName.endsWith(":miniapp0")) {
                    return false;
                }
            }
        }
        return true;
    }
}
