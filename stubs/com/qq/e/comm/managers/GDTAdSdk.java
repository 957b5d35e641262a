// Stand-in for the GDT ad SDK's entry: start-up only records the app id; nothing is fetched.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static volatile String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        if (context != null) {
            appId = id;
        }
    }

    public static boolean isInitialized() {
        return appId != null;
    }
}
