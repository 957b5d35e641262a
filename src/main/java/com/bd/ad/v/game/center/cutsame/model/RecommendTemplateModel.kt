/*
 * Holds one recommended template as Gson reads it from JSON, each property matched by its
 * @SerializedName key; keys missing from the JSON keep the defaults shown.
 */
package com.bd.ad.v.game.center.cutsame.model

import com.google.gson.annotations.SerializedName

/**
 * A recommended cut-same template: its id, title, cover, type ("music" or "common") and
 * durations.
 */
class RecommendTemplateModel {
    @SerializedName("id")
    var id: Long = 0L

    @SerializedName("title")
    var title: String? = null

    @SerializedName("cover")
    var cover: Cover = Cover()

    @SerializedName("type")
    var type: String? = null

    @SerializedName("duration")
    var duration: Long = 0L

    @SerializedName("template_duration")
    var templateDuration: Long = 0L

    /**
     * True only when type equals "music" exactly; a null or differently cased type gives false.
     */
    fun isMusicType(): Boolean = TYPE_MUSIC == type

    class Cover {
        @SerializedName("url")
        var url: String? = null
    }

    companion object {
        const val TYPE_MUSIC = "music"
    }
}
