/*
 * Holds a banner row for the home feed under view type 2, with its list of banner cards parsed by
 * Gson from "list". Each card carries display text, colors, size and a destination URL.
 */
package com.bd.ad.v.game.center.home.v3.model

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

class BannerCardInfo: FeedItemBase(), IGsonBean, IHomeFeedItem {
    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("id")
    val id: Long = -1

    @SerializedName("list")
    var bannerCards: List<BannerCard>? = null

    @SerializedName("is_from_local_cache")
    var isFromCache: Boolean = false

    override fun getViewType(): Int
        = 2
    /**
     * Serializable as well as a Gson bean, so a single card can be put into a Bundle or Intent.
     */
    class BannerCard : IGsonBean, Serializable {

        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("url")
        var url: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("sub_title")
        var subTitle: String? = null

        @SerializedName("activity_tag")
        var activityTag: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("background_color")
        var backgroundColor: String? = null

        @SerializedName("destination_url")
        var destinationUrl: String? = null

        @SerializedName("width")
        var width: Int = 0

        @SerializedName("height")
        var height: Int = 0

        @SerializedName("size")
        var size: Int = 0

        /**
         * Equality uses only id, url, title, activityTag and destinationUrl, so cards that differ
         * only in subtitle, colors or size are equal. The javaClass check keeps subclasses from
         * matching.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as BannerCard
            return id == that.id && url == that.url && title == that.title && activityTag == that.activityTag && destinationUrl == that.destinationUrl
        }

        /**
         * Hashes the same five fields that equals compares, so equal cards always hash equal.
         */
        override fun hashCode(): Int {
            return Objects.hash(id, url, title, activityTag, destinationUrl)
        }
    }
}
