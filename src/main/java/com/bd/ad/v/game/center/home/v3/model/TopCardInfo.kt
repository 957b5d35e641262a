/*
 * Holds the top video card of the home feed under view type 1. The cover, video and game summary
 * have private setters, so outside this class only Gson's reflection fills them from
 * "image_candidate", "video" and "game_summary". The show count and pause action are kept on the
 * instance and are not read from JSON names.
 */
package com.bd.ad.v.game.center.home.v3.model

import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.model.BaseCardBean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.model.VideoBean
import com.google.gson.annotations.SerializedName

/**
 * 主干视频信息 bean
 */
class TopCardInfo: BaseCardBean(), IGsonBean, IHomeFeedItem {

    @SerializedName("is_from_local_cache")
    var isFromCache: Boolean = false

    @SerializedName("image_candidate")
    var mainCover: ImageBean? = null
        private set

    /**
     * 当前卡 在首页总共显示的次数
     */
    var showCount: Int = 0

    var videoPauseAction: String? = null

    @SerializedName("video")
    var video: VideoBean? = null
        private set

    @SerializedName("game_summary")
    var gameSummary: GameSummaryBean? = null
        private set

    override fun getViewType(): Int
        = 1
}
