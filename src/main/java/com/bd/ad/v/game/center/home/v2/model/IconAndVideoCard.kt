/*
 * Holds one home-feed card that pairs an icon card of several games with a video game card and
 * reports view type 10. Gson fills the raw "list" JSON. The nested InnerIconCard carries its own
 * header color, shadow icon and game list. clearJsonObjectField can drop the outer raw list when
 * the memory switch is on.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.model.BaseCardBean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 *
 * 图标和视频卡片
 */
class IconAndVideoCard : BaseCardBean(), IHomeFeedItem {
    @SerializedName("list")
    var cardList: List<JsonObject>? = null
        private set

    /*
     *  图标卡片是否在左侧
     */
    var isIconCardOnLeft = true

    @SerializedName("is_from_local_cache")
    var isFromCache = false

    //视频卡片
    var videoCardBean: GameCardBean2? = null

    //图标卡片
    var iconCardBean: InnerIconCard? = null
    override fun getViewType(): Int {
        return 10
    }

    /**
     * A game summary that adds a showCount counter starting at 0; nothing in this class changes
     * it.
     */
    class IconCardGameSummaryBean : GameSummaryBean() {
        var showCount = 0
    }

    /**
     * The icon half of the card; apart from markAsDislike, its fields can be set only by Gson.
     */
    class InnerIconCard : BaseCardBean() {
        var markAsDislike: Boolean = false
        //头部title颜色
        @SerializedName("header_title_color")
        var headerTitleColor: String? = null
            private set

        //带阴影的icon
        @SerializedName("image")
        var shadowTextIcon: ImageBean? = null
            private set

        //游戏列表
        @SerializedName("list")
        var gameList: List<IconCardGameSummaryBean>? = null
            private set

    }

    fun clearJsonObjectField() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 24378
            ).isSupported
        ) return

        if (MemoryOpt.enable()) {
            cardList = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
