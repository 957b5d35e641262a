package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * The answer to a logout call: whether the user is now logged out.
 */
class LogoutResponse : IGsonBean {
    @SerializedName("logged_out")
    var loggedOut: Boolean = true
}
