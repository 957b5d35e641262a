/*
 * Reads banner settings from a GameAdInfo: whether a banner may be shown, which code id it uses
 * and its size ratios. All three methods look only at the first ad slot whose adType is 6, and the
 * validity check builds on getBannerCodeId. Each method first lets the hotfix proxy supply the
 * result and returns that result if the proxy reports the call as supported.
 */
package com.bd.ad.mira.ad.banner

import android.text.TextUtils
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object BannerAdUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isBannerAdValid(adInfo: GameAdInfo?, versionCode: Long): Boolean {
        return PatchProxy.proxy(arrayOf<Any?>(adInfo, versionCode), this, changeQuickRedirect, false, 500).let {
            if (it.isSupported) {
                it.result as Boolean
            } else {
                // Valid only when adInfo is non-null, isInitBannerAd is set, the banner code id is
                // non-empty and versionCode is at least 1430. For example, versionCode 1429 gives
                // false even when a code id exists.
                adInfo != null && adInfo.isInitBannerAd && !TextUtils.isEmpty(getBannerCodeId(adInfo)) && versionCode >= 1430
            }
        }
    }

    fun getBannerCodeId(adInfo: GameAdInfo?): String {
        return PatchProxy.proxy(arrayOf<Any?>(adInfo), this, changeQuickRedirect, false, 501).let {
            if (it.isSupported) {
                it.result as String
            } else {
                // 广告类型 6 为 banner 广告位
                adInfo?.adSlotList?.filter { slotInfo ->
                    slotInfo.adType == 6
                }?.takeIf { list ->
                    list.isNotEmpty()
                }?.get(0)?.codeId ?: ""
            }
        }
    }

    /**
     * Returns null when adInfo, its slot list, a type-6 slot or that slot's position is missing.
     */
    fun getBannerSize(adInfo: GameAdInfo?): Pair<Float, Float>? {
        return PatchProxy.proxy(arrayOf<Any?>(adInfo), this, changeQuickRedirect, false, 502).let {
            if (it.isSupported) {
                it.result as Pair<Float, Float>
            } else {
                // 广告类型 6 为 banner 广告位
                adInfo?.adSlotList?.filter { slotInfo ->
                    slotInfo.adType == 6
                }?.takeIf { list ->
                    list.isNotEmpty()
                }?.get(0)?.position?.run {
                    // The pair puts the height ratio first and the width ratio second.
                    heightRate to widthRate
                }
            }
        }
    }
}
