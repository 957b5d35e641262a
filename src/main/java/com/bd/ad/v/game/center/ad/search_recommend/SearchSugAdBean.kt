/*
 * Pairs a GMNativeAd SDK object with the AdInfoModel that describes it, as one ad in a search
 * suggestion list.
 */
package com.bd.ad.v.game.center.ad.search_recommend

import com.bd.ad.core.model.AdInfoModel
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

data class SearchSugAdBean(
    val nativeAd: GMNativeAd,
    val adPlatformModel: AdInfoModel
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
