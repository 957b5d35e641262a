/*
 * Carries a share task's id and name, whether it was shared, and a redeem-type string. The
 * companion holds three string values for that type.
 */
package com.bd.ad.v.game.center.event.game

/***
 * 游戏分享
 */

class GameShareEvent(
    val taskID: Long,
    val taskName: String,
    val isShare: Boolean,
    val redeemType: String
) {
    companion object {
        const val REDEEM_TYPE_BUTTON = "button"
        const val REDEEM_TYPE_SHARE = "share"
        const val REDEEM_TYPE_INVITE = "invite"
    }
}
