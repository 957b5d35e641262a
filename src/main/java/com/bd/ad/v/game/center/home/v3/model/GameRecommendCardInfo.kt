package com.bd.ad.v.game.center.home.v3.model

import com.bd.ad.v.game.center.api.bean.ImageBean
import com.google.gson.annotations.SerializedName

/**
 * An operation card that recommends one game: a titled header that may link somewhere, the game
 * with its video, and the card's colour and shadow picture. The video, game, cover and show fields
 * are those of a video card, so the video card's player and cover loader serve it too.
 */
class GameRecommendCardInfo : VideoCardInfo() {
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

    override fun getViewType(): Int = 3
}
