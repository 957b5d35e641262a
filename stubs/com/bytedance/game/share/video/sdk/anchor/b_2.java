// Stands in for the game-video share SDK's entry: started once with the app id, the Douyin client key
// and the application; DouYinAnchorSdk makes anchors only after that.
package com.bytedance.game.share.video.sdk.anchor;

import android.app.Application;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private String appId;
    private Application application;

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized void a(String appId, String clientKey, Application application) {
        this.appId = appId;
        this.application = application;
    }

    /** True once started with an app id and an application. */
    synchronized boolean b() {
        return appId != null && application != null;
    }
}
