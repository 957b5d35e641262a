/*
 * Holds one home-feed card that pairs a banner with a video game card and reports view type 11.
 * Gson fills the raw "list" JSON, and the banner and video beans are set from outside.
 * clearJsonObjectField nulls the raw list only when the memory switch is on.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.model.BaseCardBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 *
 * Banner和视频卡片
 */
class BannerAndVideoCard : BaseCardBean(), IHomeFeedItem {
    @SerializedName("list")
    var cardList: List<JsonObject>? = null
        private set

    /*
     * Banner卡片是否在左侧
     */
    var isBannerCardOnLeft = true
    @SerializedName("is_from_local_cache")
    var isFromCache = false

    var bannerCardBean: BannerCardBean? = null

    var videoCardBean: GameCardBean2? = null

    fun clearJsonObjectField() {
        // A supported hotfix proxy result skips the rest of the body entirely.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 24368
            ).isSupported
        ) return

        if (MemoryOpt.enable()) {
            cardList = null
        }
    }

    override fun getViewType(): Int {
        return 11
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
