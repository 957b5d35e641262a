/*
 * Supplies one shared LBDelegateLauncher as the PluginHost and builds an AppAdapter for each
 * HostContext through a single lazily created DelegateFactory. createHost uses double-checked
 * locking on the volatile launcher field, so concurrent first calls create only one launcher and
 * later calls skip the lock. createAdapter is synchronized as a whole. Both methods consult
 * PatchProxy first and return its result when it is supported.
 */
package com.bd.ad.mira.engine.launcher

import android.app.Application
import com.bd.ad.mira.engine.lb.adapter.DelegateFactory
import com.bd.ad.mira.engine.lb.factory.LBDelegateLauncher
import com.bd.ad.pvp.AdapterFactory
import com.bd.ad.pvp.AppAdapter
import com.bd.ad.pvp.HostContext
import com.bd.ad.pvp.PluginHost
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PluginLauncherFactory : AdapterFactory {
    /**
     * Volatile so that a launcher published inside the lock is seen by threads reading it outside
     * the lock.
     */
    @Volatile
    private var launcher: PluginHost? = null

    override fun createHost(app: Application): PluginHost {
        val proxy = PatchProxy.proxy(arrayOf<Any>(app), this, changeQuickRedirect, false, 974)
        if (proxy.isSupported) {
            return proxy.result as PluginHost
        }
        // Double-checked creation of the shared launcher.
        var launcher = this.launcher
        if (launcher == null) {
            synchronized(this) {
                // Re-read under the lock because another thread may have stored a launcher between
                // the first check and acquiring the lock.
                launcher = this.launcher
                if (launcher == null) {
                    // The app passed to the first successful call builds the launcher; app
                    // arguments from later calls are ignored.
                    LBDelegateLauncher(app).let {
                        this.launcher = it
                        launcher = it
                    }
                }
            }
        }
        return (launcher as PluginHost)
    }

    @Synchronized
    override fun createAdapter(runtime: HostContext): AppAdapter {
        val proxy = PatchProxy.proxy(arrayOf<Any>(runtime), this, changeQuickRedirect, false, 975)
        if (proxy.isSupported) {
            return proxy.result as AppAdapter
        }
        // The DelegateFactory is built on the first adapter request and reused; each call returns
        // createDelegate's result for that runtime.
        return lazyCreator.value.createDelegate(runtime)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Declared after the companion but still initialized per instance; Kotlin's default lazy mode
     * is synchronized.
     */
    private val lazyCreator: Lazy<DelegateFactory> = lazy { DelegateFactory() }
}
