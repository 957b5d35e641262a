package com.bd.ad.v.game.center.func.login

import android.content.Intent
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.func.login.model.User

/**
 * Main-process side: tells the other processes of a switch by the broadcast that
 * OtherProcessAccountStatusManager receives.
 */
internal class InProcessAccountStatusManager : AccountSwitchNotifier {
    override fun notifyAccountSwitch(user: User) {
        val context = GlobalApplicationHolder.get()
        val intent = Intent("action_account_status_listener")
        intent.setPackage(context.packageName)
        intent.putExtra("account_action", "switch")
        intent.putExtra("account_user", user.toJson())
        context.sendBroadcast(intent)
    }
}
