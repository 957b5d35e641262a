package com.bd.ad.mira.virtual.lifecycle;

import android.app.Activity;

import com.bd.ad.v.game.center.common.simple.SimpleActivityLifecycleCallbacks;

/**
 * Activity lifecycle types of the game process.
 */
public class ActivityLifecycles {

    /** Lifecycle callbacks with empty defaults, so a listener overrides only what it needs. */
    public abstract static class ActivityLifecycleListener extends SimpleActivityLifecycleCallbacks {
    }

    /** Visible-state changes of the game's activities. */
    public interface ActivityStateCallback {
        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);
    }
}
