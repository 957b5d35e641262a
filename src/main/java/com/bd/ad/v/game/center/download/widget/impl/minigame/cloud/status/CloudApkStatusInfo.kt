package com.bd.ad.v.game.center.download.widget.impl.minigame.cloud.status

import com.bytedance.stark.core.mmy.ErrorCode

/**
 * A cloud apk status event for one cloud id; errorCode stays null for foreground events.
 */
class CloudApkStatusInfo(
    val cloudApplicationId: String,
    val errorCode: ErrorCode? = null
)
