/*
 * Holds the parameters of one banner ad request, mostly fixed at construction; only keepBottomId,
 * bannerIntervalTime and adId can change later.
 */
package com.bd.ad.mira.ad.banner.message

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BannerAdRequest(
    val requestId: String,   // 请求唯一的识别标签
    val location: Int,       // banner 广告显示的位置标记
    val pkgName: String,     // 应用包名
    val activityName: String,// 应用App当前 Activity名称
    val ritId: String,       // 广告Id
    adId: String = "",
    var keepBottomId: String? = null,
    var bannerIntervalTime: Int = 0,
) {
    /**
     * The constructor value goes straight into the backing field, so only later writes pass
     * through this setter, where the hotfix proxy may take over and skip the store.
     */
    var adId: String = adId
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 547).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
