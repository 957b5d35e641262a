package com.bd.ad.v.game.center.addiction.report

import android.os.Bundle
import com.bd.ad.v.game.center.base.event.AppLogManager

/**
 * Handles the anti-addiction provider calls other than the check: each is an event from the game
 * process, sent on with its extras.
 */
object AddictionCallHandler {

    @JvmStatic
    fun report(method: String?, extras: Bundle?) {
        if (method.isNullOrEmpty()) return
        AppLogManager.getInstance().onEventV3(method, extras ?: Bundle())
    }
}
