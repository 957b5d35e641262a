/*
 * Static helpers that attach a LifecycleDelegate to an Activity under a fixed tag, find it again
 * by that tag, register listeners on it and remove it. Only an Activity context yields a
 * FragmentManager; any other context makes lookups return null and injection fail with a reported
 * error. stateName turns the delegate's integer states into log labels.
 */
package com.bytedance.xplay.common.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;

public final class LifecycleUtils {

    /**
     * Returns true at once, without a report, when a delegate is already attached. Otherwise it
     * adds one and reports success or the error message. The add is only committed, so
     * findDelegate may not see the new fragment until the transaction runs.
     */
    public static boolean injectDelegate(Context context){
        boolean isInject;
        String errorMsg = "";

        if(isInject = hasDelegate(context)){
            LogUtil.info("LifecycleUtils", "injectLifeCycleDelegateIfNeed: " + context + " has been injected");
            return isInject;
        }

        FragmentManager fragmentManager = getFragmentManager2(context);
        if(fragmentManager != null){
            LifecycleDelegate delegate = new LifecycleDelegate();
            try {
                fragmentManager.beginTransaction()
                        .add(delegate, "com.bytedance.xplay.common.lifecycle.LifecycleDelegate")
                        .commitAllowingStateLoss();
                isInject = true;
                LogUtil.info("LifecycleUtils", "injectLifeCycleDelegateIfNeed success: context = " + context + ", inject = " + delegate);
            }catch (Exception e){
                e.printStackTrace();
                errorMsg =  e.getMessage();
                LogUtil.error("LifecycleUtils", "injectLifeCycleDelegateIfNeed fail: " + errorMsg);
            }
        }else{
            errorMsg = "context isn't activity";
            LogUtil.error("LifecycleUtils", "injectLifecycleDelegateIfNeed fail: " + errorMsg);
        }

        // A null context is not an Activity, so it arrives here through the error branch.
        EventReporter.reportInjectLifecycleDelegate(isInject, context != null ? context.toString() : "null", errorMsg);

    return isInject;
    }

    public static void removeDelegate(Context context){
        // A failure is logged both when no delegate is found and when removeSelf cannot commit.
        LifecycleDelegate inject = findDelegate(context);
        if(inject != null && inject.removeSelf()){
            LogUtil.info("LifecycleUtils", "removeInject success: context = " + context + ", inject = " + inject);
        }else {
            LogUtil.error("LifecycleUtils", "removeInject fail: context = " + context + ", inject = " + inject);
        }
    }

    public static boolean hasDelegate(Context context){
        return findDelegate(context) != null;
    }

    public static LifecycleDelegate findDelegate(Context context){
        FragmentManager fragmentManager = getFragmentManager2(context);
        if(fragmentManager != null){
            // 同一标签下可能是其他类型的 Fragment
            try {
                // If a fragment of another class holds this tag, the cast throws and the result is
                // treated as no delegate.
                return (LifecycleDelegate) fragmentManager.findFragmentByTag("com.bytedance.xplay.common.lifecycle.LifecycleDelegate");
            }catch (ClassCastException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Does nothing when no delegate is attached, so injectDelegate must run first.
     */
    public static void addObserver(Context context, LifecycleListener listener){
        LifecycleDelegate delegate = findDelegate(context);
        if(delegate != null){
            delegate.addObserver(listener);
        }
    }

    public static String stateName(int state){
        // Any value outside 0 to 5 keeps this fallback: 7 gives "INVALID STATE: 7".
        String ret = "INVALID STATE: " + state;
        switch (state){
            case 0: ret = "ON_CREATE"; break;
            case 1: ret = "ON_START"; break;
            case 2: ret = "ON_RESUME"; break;
            case 3: ret = "ON_PAUSE"; break;
            case 4: ret = "ON_STOP"; break;
            case 5: ret = "ON_DESTROY"; break;
            default:
                break;
        }
        return ret;
    }

    private static FragmentManager getFragmentManager2(Context context){
        if(context instanceof Activity){
            return ((Activity) context).getFragmentManager();
        }else {
            return null;
        }
    }

}
