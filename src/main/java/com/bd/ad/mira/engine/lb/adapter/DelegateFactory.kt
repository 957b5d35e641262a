/*
 * Builds the application adapter for a host context: a fresh SdkAppDelegate, with a GameAdapter
 * added only while the host reports itself alive, unless the patch proxy supplies the result.
 */
package com.bd.ad.mira.engine.lb.adapter

import com.bd.ad.pvp.AppAdapter
import com.bd.ad.pvp.HostContext
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DelegateFactory {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    fun createDelegate(runtime: HostContext): AppAdapter {
        // A supported proxy result replaces the whole method, including the host check below.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(runtime), this, Companion.changeQuickRedirect, false, 984)
        if (proxy.isSupported) {
            return proxy.result as AppAdapter
        }
        val delegate: SdkAppDelegate = SdkAppDelegate()
        if (runtime.isHostAlive()) {
            delegate.addAdapter(GameAdapter())
        }
        return delegate
    }
}
