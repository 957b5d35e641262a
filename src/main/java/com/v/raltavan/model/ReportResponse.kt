/*
 * Report reply model that adds a status string and a ReportData list to BaseResponseModel.
 */
package com.v.raltavan.model

import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * data defaults to null, so callers must handle a missing list.
 */
data class ReportResponse(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("data")
    var data: MutableList<ReportData>? = null
):BaseResponseModel()
