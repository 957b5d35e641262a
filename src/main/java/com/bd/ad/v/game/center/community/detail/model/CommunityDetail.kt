/*
 * Holds one community post or reply as read from JSON through Gson field names. Each
 * @SerializedName maps a server key to a property whose name may differ, such as post_count to
 * replyCount, create_time to publishedAt and destination_url_info to routerMap. Properties without
 * the annotation, such as id, content, images, stat, author and titles, use their own names as
 * keys.
 */
package com.bd.ad.v.game.center.community.detail.model

import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.community.bean.home.TabBean
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.model.VideoBean
import com.bd.ad.v.game.center.video.model.AccountStatBean
import com.bd.ad.v.game.center.video.model.ContentBean
import com.bd.ad.v.game.center.video.model.ReplyToBean
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * key absent from the JSON keeps its default. The counts are strings that start at "0", id also
 * starts at "0", and the nested objects and lists start as null.
 */
data class CommunityDetail(
    var id: String = "0",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("post_count")
    var replyCount: String = "0",
    @SerializedName("digg_count")
    var diggCount: String = "0",
    @SerializedName("parent_post_id")
    var parentPostId: Long = 0,//回复对应的原帖ID
    @SerializedName("child_post_count")
    var childPostCount: String = "0",//子评论数
    @SerializedName("create_time")
    var publishedAt: Long = 0,
    @SerializedName("is_thread_author")
    var isThreadAuthor: Boolean = false,//是否原帖作者回复
    @SerializedName("is_thread_author_digg")
    var isThreadAuthorLiked: Boolean = false,//是否被楼主点赞
    @SerializedName("is_post_author_manager")
    var isPostAuthorManager: Boolean = false,
    var content: ContentBean? = null,
    var images: List<ImageBean>? = null,
    var stat: CommunityStatBean? = null,
    @SerializedName("sub_tab")
    val subTab: TabBean? = null,
    var author: ReviewReplyModel.ReplyBean.AccountBean? = null,
    var titles: List<User.TitlesBean>? = null,
    @SerializedName("reply_to")
    var replyTo: ReplyToBean? = null,
    @SerializedName("account_stat")
    var accountStat: AccountStatBean? = null,
    @SerializedName("video")
    var video: VideoBean? = null,
    @SerializedName("works_shop")
    var worksShop: WorkShopBean? = null,
    @SerializedName("games")
    var games: List<out GameSummaryBean>? = null,
    @SerializedName("user_stat")
    var userStat: UserStat? = null,
    @SerializedName("extern_link")
    var externLink: List<String>? = null,
    @SerializedName("destination_url_info")
    var routerMap: Map<String, String>? = null,
    @SerializedName("ip_location")
    var ipLocation: String?=null
)
