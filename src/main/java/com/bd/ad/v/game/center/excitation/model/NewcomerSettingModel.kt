/*
 * Holds the newcomer reward settings: whether the task is active, its expiry and double-reward
 * deadlines, the related application IDs, a popup style code and the ad configuration.
 */
package com.bd.ad.v.game.center.excitation.model

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * As a data class, it gets equality, hashing, toString and copy from all six fields. Each field
 * defaults to null when not given.
 */
data class NewcomerSettingModel(
        /**
         * 新人奖励是否可以做
         */
        @SerializedName("is_active")
        val isActive: Boolean? = null,

        /**
         * 当前任务过期时间
         */
        @SerializedName("expired_at")
        val expiredAt: Long? = null,

        /**
         * 任务双倍奖励截止时间
         */
        @SerializedName("double_award_expired_at")
        val doubleAwardExpiredAt: Long? = null,

        /**
         * 对应应用ID
         */
        @SerializedName("gift_application_ids")
        val giftApplicationIds: List<String>? = null,

        /**
         * 弹窗样式
         */
        @SerializedName("popup_style")
        val popupStyle: Int? = null,

        /**
         * 广告配置
         */
        @SerializedName("ad_config")
        val adConfig: NewcomerAdConfig? = null
) : IGsonBean
