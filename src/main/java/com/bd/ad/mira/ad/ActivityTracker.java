/*
 * Singleton that keeps the host package name, recorded only in the main process, and a weak
 * reference to the most recently resumed activity. Each method first calls PatchProxy.proxy and,
 * when the result reports isSupported, returns that result instead of running its own body.
 */
package com.bd.ad.mira.ad;

import android.app.Activity;
import android.app.Application;

import com.bd.ad.mira.process.MainProcessChecker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

public class ActivityTracker {
    private static final String TAG = ActivityTracker.class.getSimpleName();
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Created eagerly at class load; getInstance returns this same object whenever no patch result
     * applies.
     */
    private static ActivityTracker sharedInstance = new ActivityTracker();
    /**
     * Stays empty outside the main process, because recordPackageName writes it only when
     * MainProcessChecker reports the main process.
     */
    private String packageName = "";
    private WeakReference<Activity> activityRef;

    public static ActivityTracker getInstance() {
        PatchProxyResult receiver = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 337);
        if (receiver.isSupported) {
            return (ActivityTracker) receiver.result;
        }
        VLog.i(TAG, "getInstance called");
        return sharedInstance;
    }


    public void recordPackageName(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 338).isSupported) {
            return;
        }
        if (MainProcessChecker.INSTANCE.isMainProcess()) {
            packageName = application.getPackageName();
        }
    }

    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 336).isSupported) {
            return;
        }
        VLog.i(TAG, "onActivityResume called " + (activity != null));
        // Replaced on every resume. Because the reference is weak, the activity can still be
        // garbage-collected. Callers of getActivityRef must check both the reference, which is
        // null before the first resume, and get() for null.
        activityRef = new WeakReference<>(activity);
        VLog.i(TAG, "onActivityResume WeakReference " + (activityRef.get() != null));
    }


    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }
}
