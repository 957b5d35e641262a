package com.bd.ad.mira.virtual.activity.lifecycle;

import android.app.Activity;

/**
 * Activity events of the game process, as GameActivityManager dispatches them. A subclass
 * overrides the events it needs; the others are ignored.
 */
public abstract class ActivityLifecycleListener {

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
