package com.bd.ad.v.game.center.cutsame.model

import com.google.gson.annotations.SerializedName

/**
 * The templates recommended for a video.
 */
class RecommendTemplateResponse {
    @SerializedName("templates")
    var templates: List<RecommendTemplateModel>? = null
}
