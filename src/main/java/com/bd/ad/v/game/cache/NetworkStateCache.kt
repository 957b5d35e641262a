/*
 * Singleton holding the last NetworkInfo handed to it. Reads return null while AppStateMonitor
 * reports background, but the stored value is not cleared, so it comes back on return to the
 * foreground.
 */
package com.bd.ad.v.game.cache

import android.net.NetworkInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 网络状态缓存
 */
class NetworkStateCache private constructor() {
    private var cachedNetworkInfo: NetworkInfo? = null

    /**
     * 更新当前网络状态
     */
    @Synchronized
    fun setNetworkInfo(networkInfo: NetworkInfo?) {
        // Stores the value as given, null included, with no check.
        this.cachedNetworkInfo = networkInfo
    }

    /**
     * 获取当前缓存的网络状态
     */
    @get:Synchronized
    val networkInfo: NetworkInfo?
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2822)
            return if (result.isSupported) {
                result.result as NetworkInfo?
            } else if (AppStateMonitor.isBackground) {
                null
            } else cachedNetworkInfo
        }

    private object InstanceHolder {
        val instance = NetworkStateCache()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        val instance: NetworkStateCache
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2821)
                return if (result.isSupported) {
                    result.result as NetworkStateCache
                } else InstanceHolder.instance
            }
    }
}
