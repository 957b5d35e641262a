package com.bd.ad.mira.virtual.monitor

import android.os.Bundle
import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster

/**
 * Forwards the engine's own events to the host as game log events.
 */
object ReportEventMonitor {

    @JvmStatic
    fun reportPhantomEvent(eventName: String?, bundle: Bundle?) {
        if (eventName.isNullOrEmpty()) {
            return
        }
        GameLogBroadcaster.logEvent(eventName, bundle ?: Bundle())
    }
}
