/*
 * Carries a mini APK id and an optional SDK error code to status callbacks.
 */
package com.bd.ad.v.game.center.download.widget.impl.minigame.micro.status

import com.bytedance.stark.core.mmy.ErrorCode

/**
 * errorCode stays null for foreground events.
 */
class MiniApkStatusInfo(
    val microApplicationId: String,
    val errorCode: ErrorCode? = null
)
