/*
 * Picks which initializer to add to a new PhantomRuntime for a given host context.
 */
package com.bd.ad.mira.engine.phantom.runtime

import com.bd.ad.pvp.AppAdapter
import com.bd.ad.pvp.HostContext
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RuntimeSelector {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    fun selectRuntime(runtime: HostContext): AppAdapter {
        val patchProxyResult = PatchProxy.proxy(arrayOf(runtime), this, changeQuickRedirect, false, 1110)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as AppAdapter
        }

        val phantomRuntime = PhantomRuntime()
        // The checks run in priority order: debug wins over host-alive, which wins over local. If
        // none of them holds, the returned runtime has no adapters and does nothing.
        if (runtime.isDebug) {
            phantomRuntime.addAdapter(DefaultInitializer())
        } else if (runtime.isHostAlive()) {
            phantomRuntime.addAdapter(InstrumentationInitializer())
        } else if (runtime.isLocal()) {
            phantomRuntime.addAdapter(PhantomInitializer())
        }
        return phantomRuntime
    }
}
