/*
 * Response wrapper extending BaseResponseModel whose data field holds a nullable AdInfo.
 */
package com.v.raltavan.model

import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class MYAdResponse(
    @SerializedName("data")
    val data: AdInfo? = null
) : BaseResponseModel()
