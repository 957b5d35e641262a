// Stand-in for the plugin framework's process name helper.
package com.bytedance.mira.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessNameUtils {
    private static String processName;

    public static synchronized void setProcessName(String name) { processName = name; }

    public static synchronized String getCurrentProcessName() { return processName; }

    public static String getProcessName(Context context) {
        String name = getCurrentProcessName();
        if (name != null || context == null) return name;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return context.getPackageName();
    }
}
