/*
 * Holds one task reward as a reward type code and a count read from JSON, and compares rewards by
 * value so that equal pairs match in sets, maps and list equality.
 */
package com.bd.ad.v.game.center.excitation.model

import com.google.gson.annotations.SerializedName

/**
 * 任务奖励
 * */
class AwardBean {
    /**
     * 奖励类型
     */
    @SerializedName("award_type")
    var awardType: Int = 0
        private set

    /**
     * 奖励数量
     */
    @SerializedName("num")
    var num: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwardBean) return false

        if (awardType != other.awardType) return false
        if (num != other.num) return false

        return true
    }

    /**
     * For awardType 1 and num 5 the hash is 31 * 1 + 5 = 36. It uses the same two fields as
     * equals, so equal rewards hash alike.
     */
    override fun hashCode(): Int {
        var result = awardType
        result = 31 * result + num
        return result
    }

    override fun toString(): String {
        return "AwardBean(awardType=$awardType, num=$num)"
    }


}
