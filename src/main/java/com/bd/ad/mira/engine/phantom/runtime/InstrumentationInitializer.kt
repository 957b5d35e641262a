/*
 * Adapter chosen when the host is alive. During attach it swaps the ActivityThread's
 * Instrumentation for a BusinessInstrumentation that wraps the existing one. It then adds three
 * lifecycle callbacks and attaches the engine with the global config. onCreate2 runs
 * Phantom.onCreate and afterwards installs a notification interceptor on the host service. The
 * interceptor claims ad notifications after adjusting their remote views and lets all others pass.
 */
package com.bd.ad.mira.engine.phantom.runtime

import android.app.Application
import android.app.Notification
import android.content.Context
import com.bd.ad.mira.engine.lifecycle.EngineLifecycle
import com.bd.ad.mira.engine.phantom.lifecycle.PhantomLifecycle
import com.bd.ad.mira.notification.fixADRemoteViews
import com.bd.ad.mira.notification.isAdNotification
import com.bd.ad.mira.virtual.delegate.HostComponentDelegate
import com.bd.ad.pvp.CompositeAppAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.dalmelor.reflect.framework.ActivityThreadRef
import com.vellenor.Phantom
import com.vellenor.export.i.INotificationInterceptor
import com.vellenor.hook.BusinessInstrumentation

class InstrumentationInitializer : CompositeAppAdapter() {

    override fun onAttach(app: Application, base: Context) {
        if (PatchProxy.proxy(arrayOf(app, base), this, changeQuickRedirect, false, 1103).isSupported) {
            return
        }
        // Replace the current ActivityThread's Instrumentation with a wrapping BusinessInstrumentation.
        ActivityThreadRef.currentActivityThreadMethod?.call()!!.apply {
            // The wrapper needs the current Instrumentation. If the reflected ActivityThread or
            // its Instrumentation is null, the !! throws and attach stops before the engine is
            // attached.
            val realInstrumentation = ActivityThreadRef.instrumentation?.get(this)
            val instrumentation = BusinessInstrumentation(realInstrumentation!!)
            ActivityThreadRef.instrumentation?.set(this, instrumentation)
        }
        // The lifecycle callbacks are added before attachBaseContext, so they are already
        // registered when the engine starts.
        Phantom.getLifecycleManager().addCallback(EngineLifecycle())
        Phantom.getLifecycleManager().addCallback(PhantomLifecycle())
        Phantom.getLifecycleManager().addCallback(HostComponentDelegate())
        Phantom.attachBaseContext(app, base, GlobalConfigFactory.buildGlobalConfig(app.packageName))
    }

    override fun onCreate2(app: Application) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 1104).isSupported) {
            return
        }

        Phantom.onCreate(app)
        // The interceptor is set only after Phantom.onCreate has run, never during attach.
        registerNotificationInterceptor()
    }

    private fun registerNotificationInterceptor() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1102).isSupported) {
            return
        }

        Phantom.getHostService().setNotificationInterceptor(NotificationInterceptor())
    }

    class NotificationInterceptor : INotificationInterceptor {
        override fun intercept(notification: Notification): Boolean {
            val patchProxyResult = PatchProxy.proxy(arrayOf(notification), this, changeQuickRedirect, false, 1101)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }

            // Returns true only for ad notifications, whose remote views are adjusted in place
            // first. All other notifications return false and are left untouched.
            if (notification.isAdNotification()) {
                notification.fixADRemoteViews()
                return true
            }

            return false
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
