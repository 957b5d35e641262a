package com.bd.ad.v.game.center.update;

import android.app.Activity;

import com.bd.ad.v.game.center.upgrade.AppUpgradeManager;

/**
 * Update checks for the screens: the quiet check when the main screen starts and the check the
 * user asks for in the settings. A check asked for while the asking screen is paused waits until
 * it resumes.
 */
public class AppUpdateManager {
    /** The library shows its "checking" toast only for type 0, the check the user asked for. */
    private static final int TYPE_USER = 0;
    private static final int TYPE_AUTO = 1;
    private static final int DIALOG_STYLE = 0;
    private static final AppUpdateManager INSTANCE = new AppUpdateManager();

    private boolean paused;
    private Runnable pending;

    public static AppUpdateManager getInstance() {
        return INSTANCE;
    }

    /** The quiet check at start; callback may be null. */
    public void checkUpdate(Activity activity, AppUpgradeManager.UpgradeCallback callback) {
        run(() -> AppUpgradeManager.getInstance().checkUpdate(activity, callback, DIALOG_STYLE, TYPE_AUTO));
    }

    /** The check the user asked for; onNoUpdate runs when it finds no new version. */
    public void check(Activity activity, Runnable onNoUpdate) {
        run(() -> AppUpgradeManager.getInstance().checkUpdate(activity, new AppUpgradeManager.UpgradeCallback() {
            @Override
            public void onFailure(String message) {
                onNoUpdate.run();
            }

            @Override
            public void onSuccess() {
                // A new version: the library shows its update dialog itself.
            }
        }, DIALOG_STYLE, TYPE_USER));
    }

    private synchronized void run(Runnable check) {
        if (paused) {
            pending = check;
        } else {
            check.run();
        }
    }

    public synchronized void pause() {
        paused = true;
    }

    public void resume() {
        Runnable check;
        synchronized (this) {
            paused = false;
            check = pending;
            pending = null;
        }
        if (check != null) {
            check.run();
        }
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }
}
