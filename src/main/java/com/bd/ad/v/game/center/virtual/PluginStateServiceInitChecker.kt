/*
 * Tells the plugin-state callback whether "common_plugin" has been initialised, as reported by
 * InjectUtil. A patch set in changeQuickRedirect can supply the answer instead.
 */
package com.bd.ad.v.game.center.virtual

import com.bd.ad.mira.virtual.f.IPluginStateCallback
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PluginStateServiceInitChecker : IPluginStateCallback.Stub() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun isActive(): Boolean {
        // When the proxy supports this method, its result is cast to Boolean and returned.
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34140)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else InjectUtil.isPluginInited("common_plugin")
    }
}
