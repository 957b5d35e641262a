/*
 * Debug aid that, only in dev builds, calls a dumpThreadInfo method with no arguments on a
 * thread-monitor class looked up by name at runtime; init does nothing.
 */
package com.bd.ad.v.game.center.thread;

import android.content.Context;

import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.Method;

public class ThreadDebugHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(Context context) {
    }

    public static void dumpThreadInfoIfDev(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 30042).isSupported) {
            return;
        }
        if (!AppConstant.IS_DEV) {
            return;
        }
        try {
            // The class is resolved by name through the context's class loader, so it need not be
            // on the compile path. invoke with a null target succeeds only for a static method.
            Class<?> clazz = context.getClassLoader().loadClass("com.bd.ad.mira.thread.ThreadMonitorV3");
            Method method = clazz.getDeclaredMethod("dumpThreadInfo");
            method.setAccessible(true);
            method.invoke(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
