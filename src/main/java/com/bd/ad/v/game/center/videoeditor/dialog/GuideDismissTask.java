/*
 * Delayed task that runs only if the editor activity stayed resumed. It then records that the
 * guide was shown, shows the publish-limit tip and detaches the lifecycle watcher so it fires no
 * more.
 */
package com.bd.ad.v.game.center.videoeditor.dialog;

import android.app.Activity;
import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GuideDismissTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final EditorActivityWatcher watcher;
    final Activity activity;
    final Application.ActivityLifecycleCallbacks callbacks;

    GuideDismissTask(EditorActivityWatcher watcher, Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        this.watcher = watcher;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32532).isSupported) {
            return;
        }
        // If another activity resumed during the delay, nothing happens and the watcher stays
        // registered, so the next editor resume posts a new attempt.
        if (watcher.resumedActivity == activity) {
            VideoEditorDialogHelper.getEditorPrefs().edit().putBoolean(VideoEditorDialogHelper.PREF_KEY_GUIDE_SHOWN, true).apply();
            VideoEditorDialogHelper.showPublishTipDialog(activity);
            watcher.application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
