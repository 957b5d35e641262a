/*
 * Registers itself with the game application from PhantomRuntime the first time getInstance finds
 * one. It keeps weak references to created activities in creation order and to the last resumed
 * one, then forwards each lifecycle callback to the listeners. Tracking state is guarded by the
 * instance lock. Listeners sit in a copy-on-write list, so they can be added or removed while a
 * callback is being dispatched. Activities created before registration are not tracked.
 */
package com.bd.ad.mira.virtual.record;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bd.ad.mira.virtual.activity.lifecycle.ActivityLifecycleListener;
import com.vellenor.runtime.PhantomRuntime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the activities of the game running in this process and passes their events on to the
 * registered listeners. It follows the game application once that exists.
 */
public class GameActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile, so the double-checked creation below never hands out a half-built manager.
     */
    private static volatile GameActivityManager instance;

    /**
     * Creation order, with the newest at the end. Guarded by this.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set on resume and cleared when that activity is destroyed.
     */
    private WeakReference<Activity> currentActivity;
    private volatile boolean registered;

    public static GameActivityManager getInstance() {
        if (instance == null) {
            synchronized (GameActivityManager.class) {
                if (instance == null) {
                    GameActivityManager manager = new GameActivityManager();
                    instance = manager;
                }
            }
        }
        // Registration is retried on every call. A call made before the game application exists
        // returns an unregistered manager, which registers on a later call.
        instance.registerWithApplication();
        return instance;
    }

    private void registerWithApplication() {
        if (registered) {
            return;
        }
        // The class lock stops two threads from both registering, which would deliver every
        // callback twice.
        synchronized (GameActivityManager.class) {
            Application app = PhantomRuntime.getInstance().getApplication();
            if (!registered && app != null) {
                app.registerActivityLifecycleCallbacks(this);
                registered = true;
            }
        }
    }

    public void addLifecycleListener(ActivityLifecycleListener listener) {
        // The same listener added twice still gets each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLifecycleListener(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    /** The most recently created game activity that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        // Walks from newest to oldest. Example: with [A, B] and B finishing, A is returned.
        // Cleared or finishing entries are skipped but only removed on destroy.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public Activity getGameActivity() {
        return getTopActivity();
    }

    public Activity getActivity() {
        return getTopActivity();
    }

    /** The last resumed activity while it is alive, else the top one. */
    public synchronized Activity getCurrentActivity() {
        // Falls back to the top activity when the resumed one was collected, is finishing or was
        // destroyed.
        Activity activity = currentActivity == null ? null : currentActivity.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return getTopActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the list change is locked. Listeners run outside the lock.
        synchronized (this) {
            activities.add(new WeakReference<>(activity));
        }
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume replaces the current activity, so it follows the last one that came to the
        // front.
        synchronized (this) {
            currentActivity = new WeakReference<>(activity);
        }
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    /**
     * Saved instance state is not forwarded to the listeners.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Saved state plays no part in tracking.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (this) {
            // Walking backwards keeps the unvisited indexes valid while removing. Entries whose
            // activity was already collected are pruned too.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity tracked = activities.get(i).get();
                if (tracked == null || tracked == activity) {
                    activities.remove(i);
                }
            }
            // Cleared only when the destroyed activity is the current one, so getCurrentActivity
            // falls back to the top.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
        }
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
