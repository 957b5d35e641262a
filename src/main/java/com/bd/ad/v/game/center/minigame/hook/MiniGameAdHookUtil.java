package com.bd.ad.v.game.center.minigame.hook;

import android.app.Instrumentation;

import com.bd.ad.v.game.center.base.log.VLog;
import com.dalmelor.reflect.framework.ActivityThreadRef;

/**
 * Puts MiniGameAdInstrumentation in front of this process's Instrumentation, once, so ad screens
 * started from a mini game are launched from the mini game's activity.
 */
public class MiniGameAdHookUtil {
    private static final String TAG = "MiniGameAdHookUtil";

    public static synchronized void mmyAdHook() {
        try {
            Object activityThread = ActivityThreadRef.INSTANCE.getCurrentActivityThreadMethod().call();
            if (activityThread == null) {
                return;
            }
            Instrumentation current = ActivityThreadRef.INSTANCE.getInstrumentation().get(activityThread);
            // An already wrapped instrumentation is left as it is.
            if (current == null || current instanceof MiniGameAdInstrumentation) {
                return;
            }
            ActivityThreadRef.INSTANCE.getInstrumentation().set(activityThread, new MiniGameAdInstrumentation(current));
        } catch (Throwable t) {
            VLog.e(TAG, "install instrumentation failed", t);
        }
    }
}
