// Stand-in for the APM SDK's foreground tracker: counts started activities and tells listeners of front/back changes.
package com.bytedance.apm.core;

import android.app.Activity;
import android.app.Application;

import com.bytedance.apm.perf.lifecycle.callback.SimpleActivityLifecycleCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only the first start and the last stop reach listeners. A stop with no counted start is ignored,
 * and a listener registered while the app is in front gets no onFront.
 */
public final class ActivityLifeObserver extends SimpleActivityLifecycleCallbacks {
    public interface Listener {
        void onFront(Activity activity);

        void onBackground(Activity activity);
    }

    private static final ActivityLifeObserver INSTANCE = new ActivityLifeObserver();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public static ActivityLifeObserver getInstance() {
        return INSTANCE;
    }

    /** Starts tracking the activities of application. */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return started > 0;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (Listener l : listeners) {
                l.onFront(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (Listener l : listeners) {
                l.onBackground(activity);
            }
        }
    }
}
