/*
 * Reports one payment as a named event: reportPay copies a PayRecord's fields under short keys,
 * merges its vmPluginType bundle and adds a fixed growth_deepevent value of "1". It then adds r
 * only when result is known. Any Throwable thrown while building or reporting is logged and
 * swallowed, so callers never see a failure.
 */
package com.bd.ad.v.game.center.game.pay.event

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.hook.NEJ2CProtect
import com.bd.ad.v.game.center.game.pay.model.PayRecord

@NEJ2CProtect
class PayReporter {
    companion object {
        @JvmStatic
        fun reportPay(eventName: String, payEvent: PayRecord) {
            try {
                // The channel goes under p_c here, not l_c as in LoginReporter.
                EventTracker.newEvent().name(eventName).withDefaults()
                        .put("g_i", payEvent.gameId)
                        .put("p_n", payEvent.pkgName)
                        .put("g_n", payEvent.gameName)
                        .put("c_t", payEvent.orderTime)
                        .put("a", payEvent.amount)
                        .put("p_c", payEvent.channel)
                        .putAll(payEvent.vmPluginType)
                        .put("growth_deepevent", "1")
                        .apply {
                            // "s" for success, "f" for failure; omitted when unknown
                            payEvent.result?.let {
                                put("r", if (it) "s" else "f")
                            }
                        }
                        .report()
            } catch (e: Throwable) {
                VLog.e("ppp", "异常！", e)
            }
        }
    }
}
