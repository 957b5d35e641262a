package com.bd.ad.v.game.center.download.widget.impl.minigame

import android.os.SystemClock
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

/**
 * One launch of a mini game: the game, how it was launched ("first", "hot" or "cold") and when.
 * Callers name the launch type bootMode, launchType or openType.
 */
class MiniGameLaunchInfo(
    val model: GameDownloadModel,
    val bootMode: String = "",
    val launchType: String = bootMode
) {
    /** SystemClock.elapsedRealtime() when the launch began. */
    val startTime: Long = SystemClock.elapsedRealtime()

    val launchTime: Long
        get() = startTime

    val openType: String
        get() = launchType
}
