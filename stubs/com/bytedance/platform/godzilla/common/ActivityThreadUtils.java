// Stand-in for the crash-protection SDK's ActivityThread helper.
package com.bytedance.platform.godzilla.common;

import android.annotation.SuppressLint;

public final class ActivityThreadUtils {
    private ActivityThreadUtils() {
    }

    /** The process's ActivityThread, null when it cannot be read. */
    @SuppressLint("PrivateApi")
    public static Object getActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
