/*
 * Wraps an existing Instrumentation, forwarding newActivity and onException to it and intercepting
 * execStartActivity. For intents AdUtils.isAdActivityIntent accepts, a start from an Application
 * context, or from a plugin context while the top activity is not one, is relaunched through the
 * top activity's startActivityForResult and returns null. Every other start goes to the base's
 * execStartActivity through reflection, and exceptions from the base reach the caller unchecked
 * via sneakyThrow.
 */
package com.bd.ad.v.game.center.ad.hook;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.bd.ad.v.game.center.ad.util.AdUtils;
import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.dalmelor.reflect.framework.InstrumentationRef;
import com.vellenor.reflect.android.BaseInstrumentation;

import java.lang.reflect.InvocationTargetException;

public class MmyAdInstrumentation extends BaseInstrumentation {

    private static final String TAG = "MmySdkAd-hook";
    public static ChangeQuickRedirect changeQuickRedirect;

    public MmyAdInstrumentation(Instrumentation base) {
        super(base);
    }

    /**
     * Returns null when the start was rerouted to the top activity; otherwise returns whatever the
     * base returns.
     */
    public Instrumentation.ActivityResult execStartActivity(Context who,
                                                            IBinder contextThread, IBinder token, Activity target,
                                                            Intent intent, int requestCode, Bundle options) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options}, this, changeQuickRedirect, false, 4864);
        if (proxy.isSupported) {
            return (Instrumentation.ActivityResult) proxy.result;
        }
        // Dereferences who and intent without checks, so both must be non-null.
        Log.d(TAG, "execStartActivity，who = " + who.getClass().getName());
        if (intent.getComponent() != null) {
            Log.d(TAG, "execStartActivity，target = " + intent.getComponent().getClassName());
        }
        if (AdUtils.isAdActivityIntent(intent)) {
            boolean contextIsApplication = who instanceof Application;
            boolean flag = AppServiceFacade.Companion.isPluginContext(who);
            // Cleared only when NEW_TASK is the sole flag: flags equal to
            // Intent.FLAG_ACTIVITY_NEW_TASK become 0, but NEW_TASK combined with any other flag is
            // left as is.
            if (intent.getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK) {
                intent.setFlags(0);
            }
            // An Application context is always rerouted; a non-plugin context, or a plugin context
            // while the top activity is also a plugin context, falls through to the base.
            if (contextIsApplication) {
                VActivityManager.getTopActivity().startActivityForResult(intent, requestCode, options);
                return null;
            } else if (!flag || AppServiceFacade.Companion.isPluginContext(VActivityManager.getTopActivity())) {
            } else {
                VActivityManager.getTopActivity().startActivityForResult(intent, requestCode, options);
                return null;
            }
        }
        // Calls the base's execStartActivity by reflection. Any exception is logged and
        // rethrown to the caller, the base's own unwrapped from the reflection.
        try {
            // requestCode is boxed into the argument array, and the cast assumes the base returns
            // an ActivityResult or null.
            return (Instrumentation.ActivityResult) InstrumentationRef
                    .INSTANCE
                    .getExecStartActivityActivity()
                    .call(getBase(), new Object[]{who, contextThread, token, target, intent, requestCode, options});
        } catch (Exception e) {
            VLog.e(TAG, e.getMessage(), e);
            // sneakyThrow itself throws; the throw keyword only tells the compiler this branch
            // ends here.
            throw sneakyThrow(e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cl, className, intent}, this, changeQuickRedirect, false, 4862);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        VLog.d(TAG, "newActivity: " + className);
        try {
            // Any Throwable from the base is rethrown unchanged, so callers see the base's own
            // exceptions.
            return getBase().newActivity(cl, className, intent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, e}, this, changeQuickRedirect, false, 4863);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        VLog.d(TAG, "onException");
        // The base's decision on whether the exception was handled is returned as is.
        return getBase().onException(obj, e);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is not checked at run time, so any Throwable passes through; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
