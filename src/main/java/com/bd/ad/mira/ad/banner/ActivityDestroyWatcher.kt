/*
 * Watches for one page's destruction and releases a subclass's resources when it happens. The
 * overridden onActivityDestroyed checks the destroyed activity against the captured page. On a
 * match it logs, calls onRelease and then unregisters this watcher from the application's
 * lifecycle callbacks.
 */
package com.bd.ad.mira.ad.banner

import android.app.Activity
import com.bytedance.apm.perf.a.a.c_2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.lang.ref.WeakReference

/**
 * 页面销毁监听
 *
 * @param activity 当前页面
 */
internal abstract class ActivityDestroyWatcher(activity: Activity) : c_2() {
    /**
     * Held weakly so the watcher does not keep the page alive. The hash and class name are
     * captured eagerly as a fallback key in case the reference is cleared.
     */
    private val activityRef = WeakReference(activity)
    private val activityHash = activity.hashCode()
    private val activityName = activity.javaClass.name

    override fun onActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 451).isSupported) {
            return
        }
        // Identity is checked first. If the weak reference was cleared, get() returns null, and
        // the hash-and-name check below can still recognise the same page.
        if (activity === activityRef.get()) {
            handleActivityDestroyed(activity)
        } else {
            val hashCode = activity.hashCode()
            val activityName = activity.javaClass.name
            // 引用不一致时按 hashCode 和类名匹配
            if (activityHash == hashCode && this.activityName == activityName) {
                handleActivityDestroyed(activity)
            }
        }
    }

    private fun handleActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 450).isSupported) return
        BannerLogger.logError("onActivityDestroyed")
        // Subclass cleanup runs before unregistering. Once unregistered, the watcher gets no
        // further lifecycle callbacks.
        onRelease()
        // 注销生命周期
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * 页面销毁时调用
     */
    abstract fun onRelease()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
