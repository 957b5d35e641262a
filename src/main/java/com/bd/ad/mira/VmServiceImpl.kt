/*
 * Answers IVmService's query for a package's game launch-failure path by handing the package name
 * to the PluginWrapper singleton.
 */
package com.bd.ad.mira

import com.bd.ad.pvp.IVmService
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.PluginWrapper

class VmServiceImpl : IVmService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getGameLaunchFailPath(packageName: String): String {
        // When PatchProxy reports the call as supported, its result, cast to String, replaces the
        // delegated lookup.
        val proxy = PatchProxy.proxy(arrayOf<Any>(packageName), this, changeQuickRedirect, false, 327)
        if (proxy.isSupported) return proxy.result as String
        return PluginWrapper.getInstance().getGameLaunchFailPath(packageName)
    }
}
