// Stand-in for the virtual engine's game activity tracker: tells callbacks about resumed and paused activities.
package com.vellenor.activity;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class GameActivityStackManager {
    public interface ActivityCallback {
        void onActivityResumed(Activity activity);
        void onActivityPaused(Activity activity);
    }

    private static final GameActivityStackManager INSTANCE = new GameActivityStackManager();
    private final List<ActivityCallback> callbacks = new ArrayList<>();

    public static GameActivityStackManager getInstance() { return INSTANCE; }

    public synchronized void registerCallback(ActivityCallback cb) {
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public synchronized void unregisterCallback(ActivityCallback cb) { callbacks.remove(cb); }

    public void onPaused(Activity activity) {
        for (ActivityCallback cb : snapshot()) cb.onActivityPaused(activity);
    }

    private synchronized List<ActivityCallback> snapshot() { return new ArrayList<>(callbacks); }
}
