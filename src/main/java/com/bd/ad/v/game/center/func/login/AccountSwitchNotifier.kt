package com.bd.ad.v.game.center.func.login

import com.bd.ad.v.game.center.func.login.model.User

/**
 * 账号状态监听
 * 同进程直接通信
 * 跨进程通过广播通信
 */
internal interface AccountSwitchNotifier {

    // 账号切换监听
    fun notifyAccountSwitch(user: User)

}
