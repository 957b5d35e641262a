/*
 * Bridges standard ActivityLifecycleCallbacks to GameActivityManager's listener type, so the
 * floating ball module can follow game activity events. addCallbacks wraps each callback in a
 * forwarding listener, records the pair in callbackMap and registers the wrapper. removeCallbacks
 * looks up the wrapper by the original callback, so the same wrapper instance is the one
 * unregistered.
 */
package com.bd.ad.mira.virtual.floating.v2

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import com.bd.ad.mira.virtual.activity.lifecycle.ActivityLifecycleListener
import com.bd.ad.mira.virtual.record.GameActivityManager
import com.bd.ad.v.game.center.common.floating.FloatingLifecycleHook
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 悬浮球模块的Activity生命周期回调实现
 * 实现 [FloatingLifecycleHook]，通过 [GameActivityManager] 代理Activity生命周期事件
 */
class FloatingCallbackRegistry : FloatingLifecycleHook {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the wrapper created for each callback, because removeLifecycleListener needs the
     * wrapper rather than the caller's callback.
     */
    private val callbackMap: MutableMap<ActivityLifecycleCallbacks, ActivityLifecycleListener> = mutableMapOf()

    override fun addCallbacks(lifecycleCallbacks: ActivityLifecycleCallbacks) {
        // When PatchProxy reports the call as supported, no wrapper is created or registered.
        if (PatchProxy.proxy(arrayOf(lifecycleCallbacks), this, quickRedirect, false, 1941).isSupported) return
        val forwardingCallbacks = ForwardingLifecycleCallbacks(lifecycleCallbacks)
        callbackMap[lifecycleCallbacks] = forwardingCallbacks
        GameActivityManager.getInstance().addLifecycleListener(forwardingCallbacks)
    }

    override fun removeCallbacks(lifecycleCallbacks: ActivityLifecycleCallbacks) {
        if (PatchProxy.proxy(arrayOf(lifecycleCallbacks), this, quickRedirect, false, 1940).isSupported) return
        val activityLifecycleListener: ActivityLifecycleListener =
            callbackMap.remove(lifecycleCallbacks) ?: return
        GameActivityManager.getInstance().removeLifecycleListener(activityLifecycleListener)
    }

    /**
     * Forwards six activity events to the wrapped callback.
     */
    private class ForwardingLifecycleCallbacks(
        private val callbacks: ActivityLifecycleCallbacks
    ) : ActivityLifecycleListener() {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onActivityCreated(activity: Activity) {
            if (PatchProxy.proxy(arrayOf(activity), this, quickRedirect, false, 1936).isSupported) return
            super.onActivityCreated(activity)
            // This listener's onActivityCreated receives no saved state, so null is passed as the
            // Bundle to the wrapped callback.
            callbacks.onActivityCreated(activity, null)
        }

        override fun onActivityStarted(activity: Activity) {
            if (PatchProxy.proxy(arrayOf(activity), this, quickRedirect, false, 1934).isSupported) return
            super.onActivityStarted(activity)
            callbacks.onActivityStarted(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            if (PatchProxy.proxy(arrayOf(activity), this, quickRedirect, false, 1938).isSupported) return
            super.onActivityResumed(activity)
            callbacks.onActivityResumed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (PatchProxy.proxy(arrayOf(activity), this, quickRedirect, false, 1939).isSupported) return
            super.onActivityPaused(activity)
            callbacks.onActivityPaused(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            if (PatchProxy.proxy(arrayOf(activity), this, quickRedirect, false, 1937).isSupported) return
            super.onActivityStopped(activity)
            callbacks.onActivityStopped(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (PatchProxy.proxy(arrayOf(activity), this, quickRedirect, false, 1935).isSupported) return
            // In each handler super runs first, so the base listener sees every event before the
            // wrapped callback does.
            super.onActivityDestroyed(activity)
            callbacks.onActivityDestroyed(activity)
        }
    }
}
