package com.bd.ad.v.game.center.func.login

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bytedance.sdk.account.c.d

/**
 * Runs once the account SDK is set up: an account user whose SDK session is gone is logged out.
 */
object TTAccountInitHelper {
    fun onInit() {
        val user = UserInfoUtil.getCurUser() ?: return
        if (!user.isAccountLogin) {
            return
        }
        val accountApi = d.a(GlobalApplicationHolder.get())
        if (accountApi != null && !accountApi.b()) {
            VLog.w("LoginManager", "account session expired, user=" + user.userId)
            LoginManager.getInstance().loginOut(false)
        }
    }
}
