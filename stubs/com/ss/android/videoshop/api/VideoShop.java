// Stand-in for the player framework's entry point: keeps the application context.
package com.ss.android.videoshop.api;

import android.content.Context;

public class VideoShop {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
