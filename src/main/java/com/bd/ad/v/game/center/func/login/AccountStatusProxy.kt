/*
 * Picks one account-switch notifier per process on first use: the main process gets
 * InProcessAccountStatusManager and any other process gets OtherProcessAccountStatusManager.
 * Either one is wrapped in AccountStatusProxy, which forwards every call to it.
 */
package com.bd.ad.v.game.center.func.login

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.util.ProcessUtils
import com.bd.ad.v.game.center.func.login.model.User

/**
 * 账号状态监听
 */
internal class AccountStatusProxy(private val proxy: AccountSwitchNotifier) : AccountSwitchNotifier {

    companion object {
        fun getInstance(): AccountSwitchNotifier {
            return lazyInstance.value
        }
    }

    override fun notifyAccountSwitch(user: User) {
        proxy.notifyAccountSwitch(user)
    }

}

/**
 * Kotlin's lazy runs this block once, synchronized by default, so the process check happens only a
 * single time.
 */
private val lazyInstance = lazy {
    // 判断当前进程
    return@lazy if (ProcessUtils.isMainProcess(GlobalApplicationHolder.get())) {
        AccountStatusProxy(InProcessAccountStatusManager())
    } else {
        AccountStatusProxy(OtherProcessAccountStatusManager())
    }
}
