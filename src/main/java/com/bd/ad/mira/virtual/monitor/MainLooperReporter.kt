package com.bd.ad.mira.virtual.monitor

import android.os.Bundle
import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster

/**
 * Sends a crash caught on the game's main looper to the host.
 */
object MainLooperReporter {

    @JvmStatic
    fun reportMainLooperCrash(parameters: Bundle) {
        GameLogBroadcaster.logEvent("game_main_looper_crash", parameters)
    }
}
