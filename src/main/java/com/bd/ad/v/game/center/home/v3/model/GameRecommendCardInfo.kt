package com.bd.ad.v.game.center.home.v3.model

import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.model.VideoBean
import com.google.gson.annotations.SerializedName

/**
 * An operation card that recommends one game: a titled header that may link somewhere, the game
 * with its video, and the card's colour and shadow picture.
 */
class GameRecommendCardInfo : FeedItemBase(), IGsonBean, IHomeFeedItem {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("header_title")
    var headerTitle: String? = null

    @SerializedName("destination_url")
    var destinationUrl: String? = null

    @SerializedName("background_color")
    var backgroundColor: String? = null

    @SerializedName("shadow_image")
    var shadowImage: ImageBean? = null

    @SerializedName("is_from_local_cache")
    var isFromCache: Boolean = false

    @SerializedName("video")
    var video: VideoBean? = null

    @SerializedName("game_summary")
    var gameSummary: GameSummaryBean? = null

    /** How many times the card was shown on the home page. */
    var showCount: Int = 0

    var videoPauseAction: String? = null

    override fun getViewType(): Int = 3
}
