// Stand-in for the mini-game host's running-game context.
package com.bytedance.minigame.appbase.context;

import android.app.Activity;
import android.app.Application;
import java.lang.ref.WeakReference;

public class BdpAppContext {
    /** The running game's ids. */
    public static class AppInfo {
        private final String appId;
        private final String ttId;

        public AppInfo(String appId, String ttId) {
            this.appId = appId;
            this.ttId = ttId;
        }

        public String getAppId() { return appId; }

        public String getTtId() { return ttId; }
    }

    private final Application application;
    private final AppInfo appInfo;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public BdpAppContext(Application application, AppInfo appInfo) {
        this.application = application;
        this.appInfo = appInfo;
    }

    public Application getApplicationContext() { return application; }

    public AppInfo getAppInfo() { return appInfo; }

    public Activity getCurrentActivity() { return currentActivity.get(); }

    public void setCurrentActivity(Activity activity) { currentActivity = new WeakReference<>(activity); }
}
