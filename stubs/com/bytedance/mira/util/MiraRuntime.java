// Stand-in for the plugin framework's runtime accessor.
package com.bytedance.mira.util;

public class MiraRuntime {
    public static Object getActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
