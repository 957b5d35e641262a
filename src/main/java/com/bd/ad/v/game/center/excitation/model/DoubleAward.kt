/*
 * Carries the double-reward state for one task type: whether doubling is on and when it expires.
 * Instances are compared, hashed and printed by all three fields.
 */
package com.bd.ad.v.game.center.excitation.model

import com.google.gson.annotations.SerializedName

class DoubleAward(
        /**
         * 是否在双倍奖励期间，true，双倍，false，普通
         */
        @SerializedName("is_double")
        val isDouble: Boolean = false,

        /**
         * 过期时间
         */
        @SerializedName("expired_at")
        val expiredAt: Long? = null,

        /**
         * 任务类型
         */
        @SerializedName("task_type")
        val taskType: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubleAward) return false

        if (isDouble != other.isDouble) return false
        if (expiredAt != other.expiredAt) return false
        if (taskType != other.taskType) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0 and null fields count as 0. For isDouble true, no expiry and
        // taskType 2, the hash is 31 * (31 * 1 + 0) + 2 = 963.
        var result = if (isDouble) 1 else 0
        result = 31 * result + (expiredAt?.hashCode() ?: 0)
        result = 31 * result + (taskType ?: 0)
        return result
    }

    override fun toString(): String {
        return "DoubleAward(isDouble=$isDouble, expiredAt=$expiredAt, taskType=$taskType)"
    }


}
