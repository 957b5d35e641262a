/*
 * Singleton that keeps the latest WifiInfo and hides it while the process is in the background,
 * returning it again once AppStateMonitor reports foreground.
 */
package com.bd.ad.v.game.cache

import android.net.wifi.WifiInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 网络状态缓存
 */
class WifiStateCache private constructor() {
    private var cachedWifiInfo: WifiInfo? = null

    /**
     * 更新当前WIFI状态
     */
    @Synchronized
    fun setWifiInfo(wifiInfo: WifiInfo?) {
        // This setter and the getter both synchronize on the instance, so a read never interleaves
        // with a write.
        this.cachedWifiInfo = wifiInfo
    }

    /**
     * 获取当前缓存的wifi
     */
    @get:Synchronized
    val wifiInfo: WifiInfo?
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2825)
            return if (result.isSupported) {
                result.result as WifiInfo?
            } else if (AppStateMonitor.isBackground) {
                null
            } else cachedWifiInfo
        }

    private object InstanceHolder {
        val instance = WifiStateCache()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        val instance: WifiStateCache
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2824)
                return if (result.isSupported) {
                    result.result as WifiStateCache
                } else InstanceHolder.instance
            }
    }
}
