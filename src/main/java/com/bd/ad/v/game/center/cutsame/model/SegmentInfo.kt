package com.bd.ad.v.game.center.cutsame.model

import com.google.gson.annotations.SerializedName

/**
 * One segment of a template as the server cut it: its id and its start and end time.
 */
class SegmentInfo {
    @SerializedName("segment_id")
    var segmentId: String? = null

    @SerializedName("start_time")
    var startTime: Long = 0L

    @SerializedName("end_time")
    var endTime: Long = 0L
}
