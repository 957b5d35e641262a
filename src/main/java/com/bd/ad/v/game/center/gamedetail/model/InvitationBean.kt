package com.bd.ad.v.game.center.gamedetail.model

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.google.gson.annotations.SerializedName

/**
 * Invite-to-unlock state of a game: locked until enough friends assist, or until the unlock time
 * runs out.
 */
class InvitationBean(
    val unlocked: Boolean = false,
    @SerializedName("remain_unlock_time")
    var remainUnlockTime: Long = 0,
    @SerializedName("unlock_assist_num")
    val unlockAssistNum: Int = 0,
    @SerializedName("destination_url")
    val destinationUrl: String? = null,
    val config: Config? = null
) : IGsonBean {

    class Config(
        @SerializedName("need_login")
        val needLogin: Boolean = false
    ) : IGsonBean
}
