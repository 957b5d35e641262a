// Stands in for the push library's process check (obfuscated r.a_2) that gates the app's full start.
package com.bytedance.push.r;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class a_2 {
    private a_2() {
    }

    /** True when the current process belongs to this app (its name starts with the package name). */
    public static boolean a(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (name == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        return name != null && name.startsWith(context.getPackageName());
    }
}
