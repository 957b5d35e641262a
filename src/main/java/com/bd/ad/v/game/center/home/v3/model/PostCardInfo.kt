/*
 * Holds one post for the home feed under view type 5.
 */
package com.bd.ad.v.game.center.home.v3.model

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.google.gson.annotations.SerializedName

/**
 * 主干帖子 bean
 */
class PostCardInfo: FeedItemBase(), IGsonBean, IHomeFeedItem {

    @SerializedName("type")
    var type: String? = null
        private set

    /**
     * The post summary is read from "thread_summary" into a video info bean.
     */
    @SerializedName("thread_summary")
    var postInfo: VideoInfoBean? = null

    @SerializedName("is_from_local_cache")
    var isFromCache: Boolean = false

    override fun getViewType(): Int
        = 5
}
