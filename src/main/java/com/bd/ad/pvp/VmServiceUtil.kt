/*
 * Singleton that hands getGameLaunchFailPath to the IVmService registered with ServiceManager,
 * looking the service up again on each call.
 */
package com.bd.ad.pvp

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager

object VmServiceUtil : IVmService {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getGameLaunchFailPath(packageName: String): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(packageName),
            this,
            changeQuickRedirect,
            false,
            2808
        )
        // When the proxy result reports isSupported, its result is cast to String and returned,
        // and the service lookup is skipped.
        if (result.isSupported) {
            return result.result as String
        }
        return getService().getGameLaunchFailPath(packageName)
    }

    private fun getService(): IVmService {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            2807
        )
        if (result.isSupported) {
            return result.result as IVmService
        }
        // Nothing is cached here: each call asks ServiceManager for the implementation.
        return ServiceManager.getService(IVmService::class.java)
    }
}
