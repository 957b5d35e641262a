package com.bd.ad.v.game.center.download.widget.impl.minigame.cloud

import android.os.SystemClock

/**
 * One launch of a micro game's cloud apk: how it was launched and when
 * (SystemClock.elapsedRealtime()).
 */
class MiniCloudApkInfo(
    val launchType: String,
    val launchTime: Long = SystemClock.elapsedRealtime()
)
