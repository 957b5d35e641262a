/*
 * Holds one home-feed card that pairs an ad with a video game card and reports view type 12. Gson
 * fills the raw "list" JSON and the cache flag. The ad, video and placeholder beans and the
 * loading flags are set from outside. clearJsonObjectField can then drop the raw list.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.model.BaseCardBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlin.Pair

/**
 *
 * 视频和广告卡片
 */
class AdAndVideoCard : BaseCardBean(), IHomeFeedItem {
    @SerializedName("list")
    var cardList: List<JsonObject>? = null
        /**
         * Only Gson or clearJsonObjectField can change this list.
         */
        private set

    // The card's "type" name, as its factory's getTypeName gives it.
    @SerializedName("type")
    var typeX: String? = null

    var isBackHomeAd = false

    var backScene: String? = ""
    var isFirstDynamicInsertSuccess: Boolean? = null

    //标记动态插入是否已经上报动态插入成功事件
    var hasReportByFirstDynamicInsert = false

    //广告错误信息（错误码和msg）
    var adErrorInfo: Pair<Int, String>? = null

    //广告数据为空时，用于占位的游戏卡片
    var substitutionGameCardForAd: GameCardBean2? = null

    /**
     * Flags for the ad request state; nothing in this class reads or changes them.
     */
    var tryGetAd = false
    var tryGetAdAgain = false
    var isLoading = false
    var needLoadingFirst = false
    var adCard: AdInfoModel? = null
    var videoCardBean: GameCardBean2? = null

    /*
     * 广告卡片是否在左侧
     */
    var isAdCardOnLeft = true
    @SerializedName("is_from_local_cache")
    var isFromCache = false

    fun clearJsonObjectField() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 24367
            ).isSupported
        ) return

        // The raw list is dropped only while the memory switch is on; otherwise it stays, and
        // later reads still see it.
        if (MemoryOpt.enable()) {
            cardList = null
        }
    }

    override fun getViewType(): Int {
        return 12
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
