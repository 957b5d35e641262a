package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.content.Intent;

import com.bd.ad.v.game.center.common.base.VActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions about the app's activity stack, answered from VActivityManager.
 */
public final class ActivityStackUtils {
    private static volatile boolean coldStart = true;

    private ActivityStackUtils() {
    }

    public static boolean isAppForeground() {
        return VActivityManager.isForeground();
    }

    public static boolean isColdLaunch() {
        return VActivityManager.getIsColdLaunch();
    }

    public static void setColdLaunch(boolean coldLaunch) {
        VActivityManager.setIsColdLaunch(coldLaunch);
    }

    /** True until the first screen marks the start as done. */
    public static boolean isColdStart() {
        return coldStart;
    }

    public static void setColdStart(boolean value) {
        coldStart = value;
    }

    public static boolean containsActivity(Class<? extends Activity>[] classes) {
        for (Class<? extends Activity> cls : classes) {
            if (VActivityManager.contains(cls)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasActivity(Class<? extends Activity> cls) {
        return VActivityManager.contains(cls);
    }

    public static boolean isActivityInStack(Class<? extends Activity> cls) {
        return VActivityManager.contains(cls);
    }

    public static boolean isTopActivity(Class<? extends Activity> cls) {
        return VActivityManager.isTopEqual(cls);
    }

    public static boolean isTopActivity(Class<? extends Activity>[] classes) {
        return VActivityManager.isTopEqual(classes);
    }

    /** Finishes every activity except those of the given classes. */
    @SafeVarargs
    public static void finishOthers(Class<? extends Activity>... keep) {
        VActivityManager.finishAllActivityExclude(keep);
    }

    /** A screen opened by a game call shows no pending dialogs. */
    public static boolean isDialogBlocked(Intent intent) {
        return intent != null && VActivityManager.isIntentFromGameCall(intent);
    }

    /** True when no other screen of the app lies under an activity of this class. */
    public static boolean needsTransparentBackground(Class<? extends Activity> cls) {
        List<Activity> others = new ArrayList<>();
        for (Activity activity : VActivityManager.getAllActivity()) {
            if (activity.getClass() != cls && !activity.isFinishing()) {
                others.add(activity);
            }
        }
        return others.isEmpty();
    }
}
