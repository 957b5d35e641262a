/*
 * Watches activity lifecycles across the app to show a one-time guide when the editor comes to the
 * foreground. Every resume records the current activity. Resuming an EditorActivity posts a
 * GuideDismissTask on the main thread after 300 ms, and that task acts only if the same activity
 * is still the recorded one. The watcher unregisters itself either from that task or when an
 * EditorActivity is destroyed.
 */
package com.bd.ad.v.game.center.videoeditor.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ugc.android.editor.main.EditorActivity;

public final class EditorActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Application application;

    EditorActivityWatcher(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Last activity passed to onActivityResumed, read by GuideDismissTask; nothing clears it on
     * pause.
     */
    Activity resumedActivity;

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 32534).isSupported) {
            return;
        }
        resumedActivity = activity;
        // Exact class comparison, so subclasses of EditorActivity do not trigger the guide.
        if (activity.getClass() == EditorActivity.class) {
            new Handler(Looper.getMainLooper()).postDelayed(new GuideDismissTask(this, activity, this), 300);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 32533).isSupported) {
            return;
        }
        if (activity.getClass() == EditorActivity.class) {
            // Stops watching once the editor is destroyed, even if the guide never appeared.
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }
}
