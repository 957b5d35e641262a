/*
 * Installs MmyAdInstrumentation as the process's main Instrumentation by reflecting on the
 * ActivityThread's private mInstrumentation field, and can log which Instrumentation a given
 * Activity holds. Installing is idempotent, and reflection failures are logged rather than thrown.
 */
package com.bd.ad.v.game.center.ad.hook;

import android.app.Activity;
import android.app.Instrumentation;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.platform.godzilla.common.ActivityThreadUtils;

import java.lang.reflect.Field;

public class MmyAdHookUtil {

    private static final String TAG = "MmySdkAd-hook";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void mmyAdHook() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4860).isSupported) {
            return;
        }
        try {
            Object mainThread = ActivityThreadUtils.getActivityThread();
            Field mInstrumentationField = mainThread.getClass().getDeclaredField("mInstrumentation");
            mInstrumentationField.setAccessible(true);
            // The existing Instrumentation becomes the wrapper's base; if it is already an
            // MmyAdInstrumentation the method returns, so repeat calls never nest one wrapper
            // inside another.
            Instrumentation origInstrumentation = (Instrumentation) mInstrumentationField.get(mainThread);
            if (origInstrumentation instanceof MmyAdInstrumentation) {
                return;
            }
            mInstrumentationField.set(mainThread, new MmyAdInstrumentation(origInstrumentation));
            VLog.d(TAG, "MmyAd替换instrumentation成功");
        } catch (Exception e) {
            VLog.e(TAG, "MmyAd替换instrumentation失败：" + e.getMessage());
        }
    }

    /**
     * Diagnostic only: reads the Activity's own mInstrumentation field and logs its class,
     * changing nothing; any reflection failure just prints the stack trace.
     */
    public static void checkHook(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4861).isSupported) {
            return;
        }
        try {
            Field mInstrumentationField = Activity.class.getDeclaredField("mInstrumentation");
            mInstrumentationField.setAccessible(true);
            Instrumentation instrumentation = (Instrumentation) mInstrumentationField.get(activity);
            Class<? extends Instrumentation> instrumentationClz = instrumentation.getClass();
            VLog.d(TAG, "当前Activity的instrumentation: " + instrumentationClz.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
