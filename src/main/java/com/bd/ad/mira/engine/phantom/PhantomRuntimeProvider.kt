/*
 * Factory that gives each provider instance one shared PluginManager host and builds app adapters
 * through a lazily created RuntimeSelector. createHost uses double-checked locking on the volatile
 * cachedCore, so concurrent first calls still create a single PluginManager. Later calls return
 * that instance and ignore the app they are given. createAdapter is synchronized and delegates to
 * selectRuntime, which builds a new adapter on every call. Each method first lets PatchProxy take
 * over and return its result.
 */
package com.bd.ad.mira.engine.phantom

import android.app.Application
import com.bd.ad.mira.engine.phantom.launcher.PluginManager
import com.bd.ad.mira.engine.phantom.runtime.RuntimeSelector
import com.bd.ad.pvp.AdapterFactory
import com.bd.ad.pvp.AppAdapter
import com.bd.ad.pvp.HostContext
import com.bd.ad.pvp.PluginHost
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PhantomRuntimeProvider : AdapterFactory {
    /**
     * The selector is built on the first createAdapter call. Kotlin's default lazy is
     * synchronized, so it is created once.
     */
    private val runtimeLazy = lazy<RuntimeSelector> {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1095)
        if (patchProxyResult.isSupported) {
            return@lazy patchProxyResult.result as RuntimeSelector
        }

        RuntimeSelector()
    }

    @Volatile
    private var cachedCore: PluginHost? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createHost(app: Application): PluginHost {
        val patchProxyResult = PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 1096)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as PluginHost
        }

        if (cachedCore == null) {
            synchronized(this) {
                if (cachedCore == null) {
                    cachedCore = PluginManager(app)
                }
            }
        }
        // The value cannot be null here, because cachedCore is only ever assigned and never
        // cleared.
        return cachedCore!!
    }

    @Synchronized
    override fun createAdapter(runtime: HostContext): AppAdapter {
        val patchProxyResult = PatchProxy.proxy(arrayOf(runtime), this, changeQuickRedirect, false, 1097)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as AppAdapter
        }

        return this.runtimeLazy.value.selectRuntime(runtime)
    }
}
