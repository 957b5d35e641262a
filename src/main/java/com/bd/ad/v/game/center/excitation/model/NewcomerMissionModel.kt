/*
 * Groups the mission payload that Gson parses: points, tasks, gift, double award, expiry time and
 * links are nullable, while isCompleted is non-null and defaults to false when its key is absent.
 */
package com.bd.ad.v.game.center.excitation.model

import com.google.gson.annotations.SerializedName

data class NewcomerMissionModel(
        @SerializedName("point")
        val point: Long? = null,

        @SerializedName("tasks")
        val tasks: List<NewcomerTask>? = null,

        @SerializedName("gift")
        val gift: NewcomerGift? = null,

        @SerializedName("double_award")
        val doubleAward: DoubleAward? = null,

        @SerializedName("expired_at")
        val expiredAt: Long? = null,

        @SerializedName("is_completed")
        val isCompleted: Boolean = false,

        @SerializedName("links")
        val links: List<NewcomerLink>? = null

) {

}
