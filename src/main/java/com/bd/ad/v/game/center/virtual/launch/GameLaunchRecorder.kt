package com.bd.ad.v.game.center.virtual.launch

import android.os.SystemClock
import com.bd.ad.mira.utils.LaunchRecorder
import com.bd.ad.v.game.center.base.log.VLog

/**
 * Remembers the game being started from the loading page and records, in the launch log, when
 * that start succeeds and how long it took.
 */
object GameLaunchRecorder {

    private var gameId = 0L
    private var packageName: String? = null
    private var startTime = 0L

    @JvmStatic
    fun onLaunchStart(gameId: Long, packageName: String) {
        this.gameId = gameId
        this.packageName = packageName
        startTime = SystemClock.elapsedRealtime()
        LaunchRecorder.addLaunchRecord(LaunchRecorder.launcherStartLog, packageName)
    }

    /** Closes the start begun by [onLaunchStart]; does nothing when none is open. */
    @JvmStatic
    fun onLaunchSuccess() {
        val pkg = packageName ?: return
        LaunchRecorder.addLaunchRecord(LaunchRecorder.launchSuccessLog, pkg)
        VLog.d("GameLaunchRecorder", "launch of $pkg ($gameId) took ${SystemClock.elapsedRealtime() - startTime} ms")
        packageName = null
    }
}
