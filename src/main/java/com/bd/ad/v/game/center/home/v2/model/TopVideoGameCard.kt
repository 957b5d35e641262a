/*
 * A GameCardBean2 with a Gson-read cache flag that reports view type 9.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.google.gson.annotations.SerializedName

class TopVideoGameCard : GameCardBean2() {
    @SerializedName("is_from_local_cache")
    var isFromCache = false
    override fun getViewType(): Int {
        return 9
    }
}
