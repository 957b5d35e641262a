/*
 * Reads the Douyin fallback ad experiment value from IAdSetting on first use, caches it, and logs
 * it on every call.
 */
package com.bd.ad.game.center.ad

import com.bd.ad.v.game.center.ad.settings.IAdSetting
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.f

object DouyinAdAbHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null;
    /**
     * -1 means the value has not been read yet. Missing config is cached as 0, so later calls
     * reuse it instead of reading settings again.
     */
    private var cachedDouyinAb: Int = -1

    /**
     * 获取抖音广告兜底实验
     */
    fun getDouyinAdAb(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3188)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        if (cachedDouyinAb == -1) {
            cachedDouyinAb = f.a(IAdSetting::class.java).iaaDouyinAd?.douyinAdAB ?: 0
        }
        VLog.w("MmySdkAd-DYAB", "IAA 抖音广告兜底实验：$cachedDouyinAb")
        return cachedDouyinAb
    }
}
