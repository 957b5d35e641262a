/*
 * A home-feed card listing interest choices and reporting view type 14. Gson fills it, along with
 * a string map under "reports" and a cache flag.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.interest.model.InterestInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InterestCardV1 : IHomeFeedItem, Serializable {
    @SerializedName("list")
    var interestItemList: List<InterestInfo>? = null
    @SerializedName("reports")
    var reports: Map<String, String>? = null
    @SerializedName("is_from_local_cache")
    var isFromCache: Boolean = false

    override fun getViewType(): Int {
        return 14
    }
}
