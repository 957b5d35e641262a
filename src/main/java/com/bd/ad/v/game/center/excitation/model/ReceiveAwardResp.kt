/*
 * Carries the reply to a reward claim: a required code for how the reward is received, plus an
 * optional task type and task ID. As a data class it compares and prints by all three.
 */
package com.bd.ad.v.game.center.excitation.model

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

data class ReceiveAwardResp(
        /**
         * 领奖方式
         */
        @SerializedName("receive_method")
        val receiveMethod: Int,

        /**
         * 任务类型
         */
        @SerializedName("task_type")
        val taskType: Int? = null,

        /**
         * 任务id
         */
        @SerializedName("task_id")
        val taskId: Long? = null
) : IGsonBean
