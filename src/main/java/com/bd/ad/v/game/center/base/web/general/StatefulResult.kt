package com.bd.ad.v.game.center.base.web.general

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * What a bridge method hands back to the page: a success code and the method's response.
 */
class StatefulResult(
    @SerializedName("data")
    val data: Any?
) : IGsonBean {
    /** 1 tells the page the call succeeded. */
    @SerializedName("code")
    val code: Int = 1
}
