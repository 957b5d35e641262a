package com.bd.ad.v.game.center.frontier.bean

import com.google.gson.annotations.SerializedName

/** A newcomer mission message pushed over the frontier channel: the task done and its points. */
class NewComerMissionMsg {
    @SerializedName("point_num")
    var pointNum: Int = 0

    @SerializedName("is_double")
    var isDouble: Boolean = false

    @SerializedName("extra")
    var extra: Extra? = null

    class Extra {
        @SerializedName("task_id")
        var taskId: Long = 0

        @SerializedName("task_name")
        var taskName: String? = null
    }
}
