/*
 * Forwards each application event to the GadaSdkts singleton first and then to the
 * CompositeAppAdapter parent, so the SDK handles every callback before the parent implementation
 * runs. Every override first offers the call to the patch proxy and returns at once when it is
 * handled, which also skips both the SDK call and the parent call.
 */
package com.bd.ad.mira.engine.lb.adapter

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.bd.ad.mira.engine.lb.monitor.LbCoreMonitor
import com.bd.ad.pvp.CompositeAppAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.skps.tny.GadaSdkts

class SdkAppDelegate : CompositeAppAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun onAttach(app: Application, base: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(app, base), this, Companion.changeQuickRedirect, false, 982).isSupported) {
            return
        }
        GadaSdkts.getInstance().attachBaseContext(app, base)
        // Init completion is reported after the SDK has its base context but before
        // super.onAttach, so it precedes whatever the parent does on attach.
        LbCoreMonitor.notifyInitComplete()
        super.onAttach(app, base)
    }
    override fun onCreate2(app: Application) {
        if (PatchProxy.proxy(arrayOf<Any?>(app), this, Companion.changeQuickRedirect, false, 983).isSupported) {
            return
        }
        GadaSdkts.getInstance().onCreate(app)
        // The parent sees onCreate2 only after the SDK's onCreate has returned.
        super.onCreate2(app)
    }
    override fun onHostReady() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, Companion.changeQuickRedirect, false, 980).isSupported) {
            return
        }
        GadaSdkts.getInstance().onTerminate()
        super.onHostReady()
    }
    override fun onConfigurationChanged2(newConfig: Configuration) {
        if (PatchProxy.proxy(arrayOf<Any?>(newConfig), this, Companion.changeQuickRedirect, false, 981).isSupported) {
            return
        }
        GadaSdkts.getInstance().onConfigurationChanged(newConfig)
        // Configuration changes follow the same order: SDK first, then the parent.
        super.onConfigurationChanged2(newConfig)
    }
}
