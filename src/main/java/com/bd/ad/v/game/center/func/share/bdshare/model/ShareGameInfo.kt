package com.bd.ad.v.game.center.func.share.bdshare.model

/**
 * The game shown on a generated share picture.
 */
data class ShareGameInfo(
    val iconUrl: String,
    val iconColor: String,
    val name: String?,
    val score: String,
    val url: String?
)
