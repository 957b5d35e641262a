/*
 * Represents one floor of a review thread: a top-level comment plus its list of second-level
 * replies, decoded by Gson and handed to a multi-type list adapter as one item.
 */
package com.bd.ad.v.game.center.community.detail.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class CommunityReviewFloor(

        /**一级评论*/
        @SerializedName("post_for_thread")
        var postForThread: CommunityItemModel? = null,

        /**二级回复*/
        @SerializedName("posts_for_post")
        var postsForPost: List<CommunityItemModel>? = null
):MultiItemEntity {

    /**
     * Fixed type 3 selects the floor layout in the multi-item adapter; being a body property, it
     * is still compared in equals and hashCode.
     */
    override var itemType = 3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class comparison, so an instance of any other class is never equal.
        if (javaClass != other?.javaClass) return false

        other as CommunityReviewFloor

        if (postForThread != other.postForThread) return false
        if (postsForPost != other.postsForPost) return false
        if (itemType != other.itemType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null member adds 0; each later field folds in after multiplying by 31.
        var result = postForThread?.hashCode() ?: 0
        result = 31 * result + (postsForPost?.hashCode() ?: 0)
        result = 31 * result + itemType
        return result
    }

    override fun toString(): String {
        return "CommunityReviewFloor(postForThread=$postForThread, postsForPost=$postsForPost, itemType=${itemType})"
    }

}
