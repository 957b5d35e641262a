/*
 * Minimal adapter that only starts the engine. Attach hands the base context and global config to
 * Phantom, and onCreate2 runs Phantom.onCreate. No callbacks, instrumentation or interceptors are
 * registered, and PatchProxy can take over each step.
 */
package com.bd.ad.mira.engine.phantom.runtime

import android.app.Application
import android.content.Context
import com.bd.ad.pvp.CompositeAppAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.Phantom

class PhantomInitializer : CompositeAppAdapter() {

    override fun onAttach(app: Application, base: Context) {
        if (PatchProxy.proxy(arrayOf(app, base), this, changeQuickRedirect, false, 1099).isSupported) {
            return
        }
        Phantom.attachBaseContext(app, base, GlobalConfigFactory.buildGlobalConfig(app.packageName))
    }

    override fun onCreate2(app: Application) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 1100).isSupported) {
            return
        }
        Phantom.onCreate(app)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
