/*
 * Holds one Gson-decoded page of review floors, along with the total floor count, the offset of
 * this page and whether more floors exist above or below it, so a caller can page in both
 * directions. Every constructor parameter has a default, so Kotlin emits a no-argument constructor
 * and JSON keys that are absent keep these defaults.
 */
package com.bd.ad.v.game.center.community.detail.model

import com.google.gson.annotations.SerializedName

data class CommunityReviewDetail(

        /**楼层列表*/
        @SerializedName("floors")
        var floors: List<CommunityReviewFloor>? = null,

        /**楼层数量*/
        @SerializedName("floor_count")
        var floorCount: String = "0",

        /**当前偏移值*/
        @SerializedName("cur_offset")
        var curOffset: Int = 0,

        /**是否有后面的楼层*/
        @SerializedName("downward_has_more")
        var downwardHasMore: Boolean = false,

        /**是否有前面的楼层*/
        @SerializedName("upward_has_more")
        var upwardHasMore: Boolean = false
) {
    /**
     * Checks the five fields in declaration order and returns false at the first mismatch; floors
     * uses the list's own equals, so the floors must match element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityReviewDetail) return false

        if (floors != other.floors) return false
        if (floorCount != other.floorCount) return false
        if (curOffset != other.curOffset) return false
        if (downwardHasMore != other.downwardHasMore) return false
        if (upwardHasMore != other.upwardHasMore) return false

        return true
    }

    override fun hashCode(): Int {
        // When floors is null, Kotlin's nullable hashCode extension yields 0 instead of throwing.
        var result = floors.hashCode()
        result = 31 * result + floorCount.hashCode()
        result = 31 * result + curOffset
        // Each flag adds 1 when true and 0 when false after the running result is multiplied by
        // 31.
        result = 31 * result + (if (downwardHasMore) 1 else 0)
        result = 31 * result + (if (upwardHasMore) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CommunityReviewDetail(floors=$floors, floorCount=$floorCount, curOffset=$curOffset, downwardHasMore=$downwardHasMore, upwardHasMore=$upwardHasMore)"
    }


}
