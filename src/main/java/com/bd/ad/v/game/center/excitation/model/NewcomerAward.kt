/*
 * Describes one newcomer reward task as read from JSON: its label, icon, target and progress,
 * claim status, the reward items and an action button. Equality, hashing and the text form all
 * walk the same ten fields, so two instances match only when every field matches. Nested items and
 * the button are compared by their own equals. receiveStatus is the only mutable field, so
 * changing it alters the hash of an object already stored in a hash-based set or map.
 */
package com.bd.ad.v.game.center.excitation.model

import com.bd.ad.v.game.center.model.IconBean
import com.google.gson.annotations.SerializedName

/**
 * 新人奖励VO
 */
class NewcomerAward(
        /**
         * 奖励Id
         */
        @SerializedName("id")
        val awardId: Long? = null,

        /**
         * 奖励标题
         */
        @SerializedName("name")
        val awardName: String? = null,

        /**
         * 奖励描述
         */
        @SerializedName("desc")
        val awardDesc: String? = null,

        /**
         * 奖励图标，可能为空
         */
        @SerializedName("icon")
        val icon: IconBean? = null,

        /**
         * 指标类型
         */
        @SerializedName("target_type")
        val targetType: Int? = null,

        /**
         * 任务目标数值
         */
        @SerializedName("target_num")
        val targetNum: Long? = null,

        /**
         * 任务当前进度
         */
        @SerializedName("target_progress")
        val targetProgress: Long? = null,

        /**
         * 领取状态
         */
        @SerializedName("receive_status")
        var receiveStatus: Int? = null,

        /**
         * 奖励
         */
        @SerializedName("awards")
        val awards: List<NewcomerAwardItem>? = null,

        /**
         * 按钮
         */
        @SerializedName("button")
        val button: NewcomerAwardButton? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewcomerAward) return false

        if (awardId != other.awardId) return false
        if (awardName != other.awardName) return false
        if (awardDesc != other.awardDesc) return false
        if (icon != other.icon) return false
        if (targetType != other.targetType) return false
        if (targetNum != other.targetNum) return false
        if (targetProgress != other.targetProgress) return false
        if (receiveStatus != other.receiveStatus) return false
        // List equality goes element by element in order, so it relies on NewcomerAwardItem's own
        // equals.
        if (awards != other.awards) return false
        if (button != other.button) return false

        return true
    }

    override fun hashCode(): Int {
        var result = awardId?.hashCode() ?: 0
        result = 31 * result + (awardName?.hashCode() ?: 0)
        result = 31 * result + (awardDesc?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (targetType ?: 0)
        result = 31 * result + (targetNum?.hashCode() ?: 0)
        result = 31 * result + (targetProgress?.hashCode() ?: 0)
        // Int fields feed their value straight into the hash with null as 0, while Long and object
        // fields use their hashCode.
        result = 31 * result + (receiveStatus ?: 0)
        result = 31 * result + (awards?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels use the JSON keys id, name and desc rather than the property names.
     */
    override fun toString(): String {
        return "NewcomerAward(id=$awardId, name=$awardName, desc=$awardDesc, icon=$icon, targetType=$targetType, targetNum=$targetNum, targetProgress=$targetProgress, receiveStatus=$receiveStatus, awards=$awards, button=$button)"
    }
}
