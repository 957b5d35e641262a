package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * The page's logout call; the page may say why, for the log.
 */
class LogoutParams : IGsonBean {
    @SerializedName("reason")
    var reason: String? = null

    override fun toString(): String = "LogoutParams(reason=$reason)"
}
