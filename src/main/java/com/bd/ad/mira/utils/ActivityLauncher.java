package com.bd.ad.mira.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.RemoteException;

import com.bd.ad.mira.IBackMainService;
import com.bd.ad.v.game.center.base.log.VLog;

/**
 * Starts a host page from inside a game.
 */
public class ActivityLauncher {
    private static final String TAG = "ActivityLauncher";

    /** When the page cannot be started, the host is brought forward instead. */
    public static void startGameActivity(Activity activity, Intent intent, IBackMainService backService, String packageName) {
        if (intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            VLog.e(TAG, "start host page failed for " + packageName, e);
            try {
                backService.backToMain();
            } catch (RemoteException re) {
                VLog.e(TAG, "back to host failed", re);
            }
        }
    }
}
