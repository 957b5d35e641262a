package com.bd.ad.v.game.center.home.launcher2.model

import com.google.gson.annotations.SerializedName

/**
 * A game pinned in the old launcher, as the old version stored it: the game, its package and its
 * pin order.
 */
data class TopGameInfo(
    @SerializedName("game_id")
    val gameId: Long = 0L,
    @SerializedName("pkg_name")
    val pkgName: String? = null,
    @SerializedName("top_priority")
    val topPriority: Int = 0
)
