/*
 * Receives account status broadcasts, parses the carried user and passes it to every registered
 * AccountStatusListener as a switch or logout callback. A broadcast reaches listeners only when
 * its action, both string extras and the parsed user are all present; anything missing drops it
 * without notice.
 */
package com.bd.ad.v.game.center.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.login.AccountStatusListener
import com.bd.ad.v.game.center.func.login.model.User

class OtherProcessAccountStatusManager : BroadcastReceiver(), AccountStatusObserver {
    private val listeners = mutableListOf<AccountStatusListener>()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "action_account_status_listener") {
            return
        }
        if (intent.extras == null) {
            return
        }
        val action = intent.extras?.getString("account_action", null) ?: return
        val userJson = intent.extras?.getString("account_user", null) ?: return
        val user = User.parseUser(userJson) ?: return
        if (action == "switch") {
            // Iterating over an array copy lets a listener add or remove listeners during dispatch
            // without breaking the loop; actions other than switch and logout are ignored.
            listeners.toTypedArray().forEach {
                it.onAccountSwitch(user)
            }
        } else if (action == "logout") {
            listeners.toTypedArray().forEach {
                it.onAccountLogout(user)
            }
        }
    }

    /**
     * As an observer it only logs, so switches reported to it directly are not forwarded to
     * listeners.
     */
    override fun onAccountSwitch(user: User) {
        VLog.i("OtherProcessAccountStatusManager", "notifyAccountSwitch|ignore")
    }
}
