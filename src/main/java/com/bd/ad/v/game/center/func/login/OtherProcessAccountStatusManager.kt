/*
 * Receives account status broadcasts and passes them to registered AccountStatusListener objects;
 * AccountStatusProxy uses it outside the main process. onReceive acts only on the
 * action_account_status_listener action. It calls onAccountSwitch for "switch" or onAccountLogout
 * for "logout".
 */
package com.bd.ad.v.game.center.func.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.login.model.User

/**
 * 跨进程账号状态监听实现类
 *
 * 跨进程进行状态变更请发送广播 action_account_status_listener
 */
internal class OtherProcessAccountStatusManager : BroadcastReceiver(), AccountSwitchNotifier {

    private val listeners: MutableList<AccountStatusListener> = mutableListOf()
    /**
     * Notifying does nothing in this process except log a debug line.
     */
    override fun notifyAccountSwitch(user: User) {
        VLog.d("OtherProcessAccountStatusManager", "notifyAccountSwitch|ignore")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "action_account_status_listener" && intent.extras != null) {
            val action = intent.extras?.getString("account_action", null)
            if (action != null) {
                // A missing user string or a null parse result drops the broadcast, and any action
                // value other than "switch" or "logout" is also ignored.
                val user = intent.extras?.getString("account_user", null)?.let {
                    User.parseUser(it)
                }
                if (user != null) {
                    if (action == "switch") {
                        // Iterating over an array copy lets a listener change the list during its
                        // callback without a ConcurrentModificationException.
                        for (listener in listeners.toTypedArray()) {
                            listener.onAccountSwitch(user)
                        }
                    } else if (action == "logout") {
                        for (listener in listeners.toTypedArray()) {
                            listener.onAccountLogout(user)
                        }
                    }
                }
            }
        }
    }


}
