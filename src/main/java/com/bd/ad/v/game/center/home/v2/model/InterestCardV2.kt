/*
 * Holds one home-feed card that pairs an interest picker with a related game video card and
 * reports view type 15. Gson fills the raw "list" JSON, which clearJsonObjectField nulls when the
 * memory switch is on. videoCardInfo is lateinit, so reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InterestCardV2 : IHomeFeedItem, Serializable {
    @SerializedName("list")
    var list: List<JsonObject>? = null
        private set
    @SerializedName("is_from_local_cache")
    var isFromCache: Boolean = false

    var maskInterestIsSelected = false //兴趣是否已选中
    /**
     * Which side the interest card takes; it defaults to the left.
     */
    var isInterestCardOnLeft = true

    /*关联游戏卡片*/
    lateinit var videoCardInfo: GameCardBean2
    override fun getViewType(): Int {
        return 15
    }

    fun clearJsonObjectField() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this,
                changeQuickRedirect, false, 24380
            ).isSupported
        ) return

        if (MemoryOpt.enable()) {
            list = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
