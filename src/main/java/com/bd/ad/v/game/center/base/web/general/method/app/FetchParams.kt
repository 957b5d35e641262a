package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * A request the page asks the app to make: address, method, headers, query params and body.
 */
class FetchParams : IGsonBean {
    @SerializedName("url")
    var url: String? = null

    /** "GET" unless the page says otherwise. */
    @SerializedName("method")
    var method: String? = null

    @SerializedName("header")
    var header: MutableMap<String, String>? = null

    @SerializedName("params")
    var params: MutableMap<String, String>? = null

    /** JSON body for POST and PUT. */
    @SerializedName("data")
    var data: String? = null

    override fun toString(): String = "FetchParams(url=$url, method=$method)"
}
