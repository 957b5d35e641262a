// Stands in for ActivityStack of the slide-back base app library.
package com.bytedance.article.baseapp.app.slideback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the app's live activities in creation order and which one is resumed. */
public final class ActivityStack {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static Activity resumed;
    private static Application trackedApplication;

    private ActivityStack() {
    }

    /**
     * Starts tracking the application's activities; later calls for the same application do
     * nothing.
     */
    public static synchronized void init(Application application) {
        if (trackedApplication == application) {
            return;
        }
        trackedApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityStack.class) {
                    ACTIVITIES.remove(activity);
                    ACTIVITIES.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityStack.class) {
                    ACTIVITIES.remove(activity);
                }
                if (resumed == activity) {
                    resumed = null;
                }
            }
        });
    }

    /** The live activities, oldest first. */
    public static synchronized Activity[] getActivities() {
        return ACTIVITIES.toArray(new Activity[0]);
    }

    /** The newest live activity, or null. */
    public static synchronized Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    /** The resumed activity, or else the newest live one. */
    public static synchronized Activity getCurrentActivity() {
        return resumed != null ? resumed : getTopActivity();
    }
}
