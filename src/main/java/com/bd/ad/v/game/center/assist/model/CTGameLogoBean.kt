/*
 * Holds a game's logo and name as filled by Gson; the private setters make both read-only to
 * outside code.
 */
package com.bd.ad.v.game.center.assist.model

import com.google.gson.annotations.SerializedName

class CTGameLogoBean {

    @SerializedName("logo")
    var logo: String? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set

}
