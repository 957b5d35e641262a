/*
 * Holds the community sort type read from the JSON key community_sort_type, defaulting to
 * "new_reply", exposed only through its getter.
 */
package com.bd.ad.v.game.center.community.model

import com.google.gson.annotations.SerializedName

data class CommunityABTestBean(
    @SerializedName("community_sort_type")
    private var communitySortType: String = "new_reply"
) {
    fun getCommunitySortType(): String = communitySortType
}
