package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * The answer to a page's request: HTTP status (-1 when it never got one), body and headers.
 */
class FetchResponse : IGsonBean {
    @SerializedName("status")
    var status: Int = -1

    @SerializedName("response")
    var response: String? = null

    @SerializedName("header")
    var header: Map<String, String>? = null

    @SerializedName("error")
    var error: String? = null
}
