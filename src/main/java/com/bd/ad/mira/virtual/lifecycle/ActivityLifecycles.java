package com.bd.ad.mira.virtual.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle types of the game process.
 */
public class ActivityLifecycles {

    /** Lifecycle callbacks with empty defaults, so a listener overrides only what it needs. */
    public abstract static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Visible-state changes of the game's activities. */
    public interface ActivityStateCallback {
        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);
    }
}
