// Stand-in for the crash-protection SDK's ActivityThread accessor.
package com.bytedance.platform.godzilla.common;

public final class a_2 {
    private a_2() {
    }

    public static Object a() {
        return ActivityThreadUtils.getActivityThread();
    }
}
