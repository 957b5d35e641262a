/*
 * Turns login and share records into named events: each static method starts an event through
 * EventTracker, applies its defaults, copies the record's fields under short keys and reports it.
 * The event name comes from the caller, so one record type can feed several event names. Both
 * methods catch any Throwable and log it under the tag "LRe", so a failed report never reaches the
 * caller.
 */
package com.bd.ad.v.game.center.game.login.event

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.hook.NEJ2CProtect
import com.bd.ad.v.game.center.game.login.model.LoginRecord
import com.bd.ad.v.game.center.game.login.model.ShareRecord

@NEJ2CProtect
class LoginReporter {
    companion object {
        @JvmStatic
        fun reportLogin(eventName: String, loginEvent: LoginRecord) {
            try {
                EventTracker.newEvent().name(eventName).withDefaults()
                        .put("g_i", loginEvent.gameId)
                        .put("p_n", loginEvent.pkgName)
                        .put("g_n", loginEvent.gameName)
                        .put("c_t", loginEvent.loginTime)
                        .put("l_c", loginEvent.channel)
                        .apply {
                            // "s" for success, "f" for failure; omitted when unknown
                            loginEvent.result?.let {
                                put("r", if (it) "s" else "f")
                            }
                        }
                        .report()
            } catch (e: Throwable) {
                VLog.e("LRe","LRe异常！",e)
            }
        }

        @JvmStatic
        fun reportShare(eventName: String,shareEvent: ShareRecord){
            try {
                // Uses the same keys as reportLogin, but c_t carries shareTime and no r key is
                // ever added.
                EventTracker.newEvent().name(eventName).withDefaults()
                        .put("g_i", shareEvent.gameId)
                        .put("p_n", shareEvent.pkgName)
                        .put("g_n", shareEvent.gameName)
                        .put("c_t", shareEvent.shareTime)
                        .put("l_c", shareEvent.channel)
                        .report()
            } catch (e: Throwable) {
                VLog.e("LRe","LRe异常！",e)
            }
        }
    }
}
