/*
 * Pairs a mini program id with an optional status code.
 */
package com.bd.ad.v.game.center.download.widget.impl.minigame.wx.status

class MiniApkStatusInfo(
    val microApplicationId: String,
    var errorCode: Int? = null
)
