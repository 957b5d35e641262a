/*
 * Holds a nullable list of redeem codes and a nullable invite gift, with data-class equality and
 * copy.
 */
package com.bd.ad.v.game.center.event.game

import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean

data class GameShareResultEvent(
    val codes : List<GameDetailBean.RedeemCode>?,
    val inviteGift:InviteGiftBean?
)
