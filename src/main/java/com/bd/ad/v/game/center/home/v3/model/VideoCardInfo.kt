/*
 * Basic home feed video card under view type 0, open for subclasses. It shares the rank and
 * position reporting of FeedItemBase.
 */
package com.bd.ad.v.game.center.home.v3.model

import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.model.VideoBean
import com.google.gson.annotations.SerializedName

/**
 * basic bean of video info
 */
open class VideoCardInfo : FeedItemBase(), IGsonBean, IHomeFeedItem {

    @SerializedName("is_from_local_cache")
    var isFromCache: Boolean = false
    /**
     * The type and cover can only be set by Gson or this class.
     */
    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("image_candidate")
    var mainCover: ImageBean? = null
        private set

    /**
     * 当前卡 在首页总共显示的次数
     */
    var showCount: Int = 0

    var videoPauseAction: String? = null

    /**
     * Unlike the cover, the video and game summary are publicly settable after parsing.
     */
    @SerializedName("video")
    var video: VideoBean? = null

    @SerializedName("game_summary")
    var gameSummary: GameSummaryBean? = null


    override fun getViewType(): Int
        = 0
}
