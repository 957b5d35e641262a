package com.bd.ad.v.game.center.excitation.model

/**
 * The newcomer activity state the app shows: whether it is active, its expiry stamps against the
 * server time, and the rewards still to be received. The no-argument form is the inactive state.
 */
data class NewcomerSettingInfo(
    val isActive: Boolean = false,
    val expiredAt: Long = 0L,
    val doubleAwardExpiredAt: Long = 0L,
    val serverStampTime: Long = 0L,
    val hasUnReceiveAward: Boolean = false,
    val point: Long = 0L,
    val awardTotal: List<AwardBean>? = null
)
