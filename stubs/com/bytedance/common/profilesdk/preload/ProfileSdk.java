// Stand-in for the class-preload library's setup: keeps the class loader that preloading uses.
package com.bytedance.common.profilesdk.preload;

import android.content.Context;

public final class ProfileSdk {
    static volatile ClassLoader loader;
    static volatile boolean debug;

    private ProfileSdk() {
    }

    public static void init(Context context, boolean isDebug) {
        loader = context.getClassLoader();
        debug = isDebug;
    }
}
