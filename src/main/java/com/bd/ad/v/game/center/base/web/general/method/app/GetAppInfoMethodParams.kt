package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * The page's getAppInfo call; the page may name itself for the log.
 */
class GetAppInfoMethodParams : IGsonBean {
    @SerializedName("from")
    var from: String? = null

    override fun toString(): String = "GetAppInfoMethodParams(from=$from)"
}
