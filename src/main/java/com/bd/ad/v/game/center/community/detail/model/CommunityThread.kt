/*
 * Pairs the thread detail read from the "thread" key with the user stats read from "user_stat",
 * both decoded by Gson and left null when absent.
 */
package com.bd.ad.v.game.center.community.detail.model

import com.google.gson.annotations.SerializedName

data class CommunityThread(

        @SerializedName("thread")
        val communityDetail: CommunityDetail? = null,

        @SerializedName("user_stat")
        var userStat: UserStat? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances whose fields are both null count as equal.
        if (other !is CommunityThread) return false

        if (communityDetail != other.communityDetail) return false
        if (userStat != other.userStat) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with both fields null hashes to 0.
        var result = communityDetail?.hashCode() ?: 0
        result = 31 * result + (userStat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommunityThread(communityDetail=$communityDetail, userStat=$userStat)"
    }

}
