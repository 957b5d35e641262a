package com.bd.ad.v.game.center.utils;

import android.app.Activity;

import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;

/**
 * The reminders about downloaded but uninstalled or unopened games, shown once the home screen
 * has settled and again when the user comes back from a screen opened for a result.
 */
public class ResultUtils {
    /** Whether the reminders were shown in this process. */
    public static boolean isShown;

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        isShown = true;
        RemindDialogManager.getInstance().loadLaunchDialog(activity);
    }

    /** The screen opened for a result has closed: the reminders get another chance. */
    public static void notifyResult(Activity activity) {
        show(activity);
    }
}
