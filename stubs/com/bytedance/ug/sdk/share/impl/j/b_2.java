// Stand-in for the share SDK's activity tracker: the activity most recently resumed and still alive.
package com.bytedance.ug.sdk.share.impl.j;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class b_2 {
    private static volatile WeakReference<Activity> top = new WeakReference<>(null);
    private static volatile boolean registered;

    private b_2() {
    }

    /** Starts tracking the application's activities. */
    public static synchronized void a(Application app) {
        if (registered || app == null) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // the activity stays on top until another one resumes or it is destroyed
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // as above
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                // nothing is kept across instances
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (top.get() == activity) {
                    top = new WeakReference<>(null);
                }
            }
        });
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The top activity, or null when none is tracked or it is finishing. */
    public static Activity a() {
        if (!registered) {
            a(currentApplication());
        }
        Activity activity = top.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
