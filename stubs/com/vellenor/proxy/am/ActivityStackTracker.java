// Stand-in for the virtual engine's activity tracker: keeps the top activity and whether it is resumed.
package com.vellenor.proxy.am;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class ActivityStackTracker {
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static boolean resumed;

    public static void updateTopActivity(Activity activity) { top = new WeakReference<>(activity); }

    public static void notifyResumed(Activity activity) {
        updateTopActivity(activity);
        resumed = true;
    }

    public static void notifyPaused() { resumed = false; }

    public static Activity getTopActivity() { return top.get(); }

    public static boolean isResumed() { return resumed; }
}
