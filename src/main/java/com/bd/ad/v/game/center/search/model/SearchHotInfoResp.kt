package com.bd.ad.v.game.center.search.model

import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Response of the hot search request.
 */
class SearchHotInfoResp : BaseResponseModel() {
    @SerializedName("data")
    var data: SearchHotInfo? = null
}
