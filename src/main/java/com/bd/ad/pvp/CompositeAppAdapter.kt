/*
 * Passes each AppAdapter lifecycle callback on to a list of registered adapters, in the order they
 * were added. Registration and every dispatch lock the same list, so an adapter added on another
 * thread during a dispatch waits until that loop ends. Each method first calls PatchProxy, and
 * when the result reports isSupported the method returns without touching the list.
 */
package com.bd.ad.pvp

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class CompositeAppAdapter : AppAdapter {
    /**
     * Guarded by its own monitor; holds each adapter at most once, compared with equals.
     */
    private val adapters = mutableListOf<AppAdapter>()

    override fun addAdapter(adapter: AppAdapter) {
        if (PatchProxy.proxy(
                arrayOf<Any>(adapter),
                this,
                changeQuickRedirect,
                false,
                2803
            ).isSupported
        ) {
            return
        }
        // Duplicates are ignored: adding the same adapter twice leaves one entry, so that adapter
        // gets each callback once.
        synchronized(adapters) {
            if (adapters.contains(adapter)) {
                return@synchronized
            }
            adapters.add(adapter)
        }
    }

    override fun onAttach(app: Application, base: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any>(app, base),
                this,
                changeQuickRedirect,
                false,
                2805
            ).isSupported
        ) {
            return
        }
        synchronized(adapters) {
            // Adapters are called in insertion order; an exception thrown by one ends the loop, so
            // the adapters after it miss this callback.
            for (adapter in adapters) {
                adapter.onAttach(app, base)
            }
        }
    }

    override fun onCreate2(app: Application) {
        if (PatchProxy.proxy(
                arrayOf<Any>(app),
                this,
                changeQuickRedirect,
                false,
                2806
            ).isSupported
        ) {
            return
        }
        synchronized(adapters) {
            for (adapter in adapters) {
                adapter.onCreate2(app)
            }
        }
    }

    override fun onHostReady() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                2802
            ).isSupported
        ) {
            return
        }
        synchronized(adapters) {
            for (adapter in adapters) {
                adapter.onHostReady()
            }
        }
    }

    override fun onConfigurationChanged2(newConfig: Configuration) {
        if (PatchProxy.proxy(
                arrayOf<Any>(newConfig),
                this,
                changeQuickRedirect,
                false,
                2804
            ).isSupported
        ) {
            return
        }
        synchronized(adapters) {
            for (adapter in adapters) {
                adapter.onConfigurationChanged2(newConfig)
            }
        }
    }

    companion object {
        /**
         * Read by every PatchProxy call in this class; it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
