/*
 * Holds one home-feed card that pairs a post or video entry with a game video card and reports
 * view type 13. Gson fills the raw "list" JSON. postInfo and videoCardBean are lateinit, so
 * reading either before it is assigned throws UninitializedPropertyAccessException.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.model.BaseCardBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class PostAndVideoCard : BaseCardBean(), IHomeFeedItem {

    @SerializedName("list")
    var list: List<JsonObject>? = null
        private set

    /*
     * 帖子卡片是否在左侧
     */
    var isPostCardOnLeft = true

    @SerializedName("is_from_local_cache")
    var isFromCache = false

    /*视频或者post卡片*/
    lateinit var postInfo: VideoInfoBean
    //视频卡片
    lateinit var videoCardBean: GameCardBean2

    override fun getViewType(): Int {
        return 13
    }

    fun clearJsonObjectField() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, changeQuickRedirect,
                false, 24383
            ).isSupported
        ) return

        // With the memory switch off, the raw list is kept.
        if (MemoryOpt.enable()) {
            list = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
