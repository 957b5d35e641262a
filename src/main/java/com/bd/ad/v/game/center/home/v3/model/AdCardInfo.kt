/*
 * Holds one ad for the home feed under view type 4. Gson fills the type and local-cache flag from
 * their JSON names, while the ad model and the insertion flags track how and where the ad was
 * placed.
 */
package com.bd.ad.v.game.center.home.v3.model

import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.google.gson.annotations.SerializedName

class AdCardInfo: FeedItemBase(), IGsonBean, IHomeFeedItem {
    @SerializedName("type")
    var type: String? = null
    @SerializedName("is_from_local_cache")
    var isFromCache: Boolean = false
    var adCard: AdInfoModel? = null
    var isFirstDynamicInsert: Boolean = false

    var isDynamicInsert = false

    override fun getViewType(): Int
        = 4

    //是否是返回首页插入的广告
    var isBackHomeAd = false

    //插入的场景
    var backScene: String? = ""
}
