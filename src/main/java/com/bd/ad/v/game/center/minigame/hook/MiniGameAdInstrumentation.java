/*
 * Wraps the app's Instrumentation so that launches of activities outside the mini-game container
 * start from the current top mini-game activity instead. execStartActivity checks the target with
 * isNeedInterceptAdActivity and the caller with isMiniActivityContext. It then either launches
 * through MiniGameActivityManager's top activity and returns null, or forwards the original call
 * to the base instance. newActivity and onException only log and delegate to the base. Each method
 * first lets PatchProxy take over, and when the proxy result is supported that result is returned
 * and the body is skipped.
 */
package com.bd.ad.v.game.center.minigame.hook;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.minigame.MiniGameActivityManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.dalmelor.reflect.framework.InstrumentationRef;
import com.vellenor.reflect.android.BaseInstrumentation;

import java.lang.reflect.InvocationTargetException;

public class MiniGameAdInstrumentation extends BaseInstrumentation {
    private static final String TAG = "MiniGameInstrumentation";
    public static ChangeQuickRedirect changeQuickRedirect;

    public MiniGameAdInstrumentation(Instrumentation base) {
        super(base);
    }

    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{who, contextThread, token, target, intent, requestCode, options}, this, changeQuickRedirect, false, 27084);
        if (result.isSupported) {
            return (Instrumentation.ActivityResult) result.result;
        }
        Log.d(TAG, "execStartActivity\uFF0Cwho = " + who.getClass().getName());
        if (intent.getComponent() != null) {
            Log.d(TAG, "execStartActivity\uFF0Ctarget = " + intent.getComponent().getClassName());
        }
        // Only explicit intents whose target class name lacks "MiniGameActivity" are considered;
        // implicit intents and launches of the container itself fall straight through to the base.
        if(isNeedInterceptAdActivity(intent)){
            boolean isApplicationContext=who instanceof Application;
            //miniGame容器的activity
            Activity miniGameActivity= MiniGameActivityManager.INSTANCE.getTopActivity();
            VLog.d("MiniGameAdInstrumentation","execStartActivity: isApplicationContext+"+isApplicationContext+",miniGameActivity:"+miniGameActivity);
            // This is an exact comparison: NEW_TASK is cleared only when it is the sole flag, so a
            // value such as NEW_TASK | CLEAR_TOP is left as it is.
            if(intent.getFlags()== Intent.FLAG_ACTIVITY_NEW_TASK){
                intent.setFlags(0);
            }
            // A launch from the Application context is moved onto the top mini-game activity;
            // returning null means there is no immediate ActivityResult to hand back.
            if(isApplicationContext&&miniGameActivity!=null){
                miniGameActivity.startActivityForResult(intent,requestCode,options);
                return null;
            }
            // A launch from another mini-game activity is moved to the top one; when who already
            // is the top activity, the call goes on to the base unchanged.
            if(isMiniActivityContext(who)&&miniGameActivity!=null&&who!=miniGameActivity){
                miniGameActivity.startActivityForResult(intent,requestCode,options);
                return null;
            }
        }
        try {
            // Forward to the base instrumentation's hidden execStartActivity via reflection
            return InstrumentationRef.INSTANCE.getExecStartActivityActivity().call(getBase(), new Object[]{who, contextThread, token, target, intent, requestCode, options});
        } catch (Exception e) {
            // A failed call is logged and rethrown to the caller, the base's own exception
            // unwrapped from the reflection.
            VLog.e(TAG, e.getMessage());
            throw sneakyThrow(e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{cl, className, intent}, this, changeQuickRedirect, false, 27081);
            if (result.isSupported) {
                return (Activity) result.result;
            }
            VLog.d(TAG, "newActivity: " + className);
            // Checked exceptions from the base, such as a failed instantiation, leave through
            // sneakyThrow unchanged instead of being wrapped.
            return getBase().newActivity(cl, className, intent);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean onException(Object o, Throwable e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o, e}, this, changeQuickRedirect, false, 27082);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        VLog.d(TAG, "onException");
        return getBase().onException(o, e);
    }

    private boolean isMiniActivityContext(Context who) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{who}, this, changeQuickRedirect, false, 27080);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // This is a substring match on the runtime class name, so any class whose name includes
        // the text counts.
        return who.getClass().getName().contains("MiniGameActivity");
    }

    private boolean isNeedInterceptAdActivity(Intent intent) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 27083);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Null intents, implicit intents and empty class names are never redirected.
        if(intent == null || intent.getComponent() ==null||TextUtils.isEmpty(intent.getComponent().getClassName())){
            return false;
        }
        return !intent.getComponent().getClassName().contains("MiniGameActivity");
    }

    // Rethrows checked exceptions from the base instrumentation without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
