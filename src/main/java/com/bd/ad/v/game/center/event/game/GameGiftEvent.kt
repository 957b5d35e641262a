/*
 * Holds an optional package name, a nullable redeem code and a nullable invite gift item, with
 * data-class equality.
 */
package com.bd.ad.v.game.center.event.game

import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean

data class GameGiftEvent(
    val packageName: String? = null,
    val code: GameDetailBean.RedeemCode?,
    val inviteGift: InviteGiftBean.Item?
)
