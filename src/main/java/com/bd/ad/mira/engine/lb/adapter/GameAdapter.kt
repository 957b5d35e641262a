/*
 * Hooks the process when the app attaches, so that activity work passes through an
 * LBInstrumentation wrapper, then fills LbLifecycleManager with the engine's lifecycle handlers
 * and registers its callbacks on the application. On create it only signals readiness to that same
 * manager, so onCreate2 relies on onAttach having run first. Each override returns early when the
 * patch proxy reports that it handled the call.
 */
package com.bd.ad.mira.engine.lb.adapter

import android.app.Application
import android.content.Context
import android.util.Log
import com.bd.ad.mira.engine.lb.lifecycle.LBInstrumentation
import com.bd.ad.mira.engine.lb.lifecycle.LbAppLifecycleHandler
import com.bd.ad.mira.engine.lb.lifecycle.LbLifecycleManager
import com.bd.ad.mira.engine.lifecycle.EngineLifecycle
import com.bd.ad.mira.virtual.delegate.HostComponentDelegate
import com.bd.ad.pvp.CompositeAppAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.dalmelor.reflect.framework.ActivityThreadRef

class GameAdapter : CompositeAppAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun onAttach(app: Application, base: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(app, base), this, Companion.changeQuickRedirect, false, 978).isSupported) {
            return
        }
        Log.d("LBGameAdapter", "double hook Instrumentation")
        // Replace the ActivityThread's Instrumentation with a wrapping LBInstrumentation
        val activityThread = ActivityThreadRef.currentActivityThreadMethod!!.call()
        // The current Instrumentation is read before the swap and handed to the wrapper, so the
        // wrapper keeps the instance it replaces; each !! throws if the reflective accessor or the
        // current ActivityThread is unavailable.
        val originInstrumentation = ActivityThreadRef.instrumentation!!.get(activityThread)
        val lbInstrumentaion = LBInstrumentation(originInstrumentation!!)
        ActivityThreadRef.instrumentation!!.set(activityThread!!, lbInstrumentaion)
        // Lifecycles are added and registered before registerCallbacksOnce(app) is called with the
        // application.
        LbLifecycleManager.addLifecycle(EngineLifecycle())
        LbLifecycleManager.registerLifecycle(LbAppLifecycleHandler())
        LbLifecycleManager.registerLifecycle(HostComponentDelegate())
        LbLifecycleManager.registerCallbacksOnce(app)
    }
    override fun onCreate2(app: Application) {
        if (PatchProxy.proxy(arrayOf<Any?>(app), this, Companion.changeQuickRedirect, false, 979).isSupported) {
            return
        }
        LbLifecycleManager.notifyAppReady(app)
    }
}
