/*
 * Signs the user out of the app when the account SDK reports the login as expired.
 * checkAccountExpired gets the SDK object from the application context. If that object is null or
 * its b() check fails while LoginManager still reports an account login, it logs out at once.
 * Otherwise it registers AccountExpiredListener, which takes the same logout path for events 1 and
 * 2.
 */
package com.bd.ad.v.game.center.func.login

import android.util.Log
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bytedance.sdk.account.a.a_2
import com.bytedance.sdk.account.a.b_2

/**
 * 检查过期账号
 */
object AccountExpiredHelper {

    fun checkAccountExpired(){
        Log.d("AccountExpiredHelper", "init: ")
        //账号过期
        val sdk = com.bytedance.sdk.account.c.d.a(GlobalApplicationHolder.get())
        if (sdk == null || !sdk.b()) {
            if (LoginManager.getInstance().isAccountLogin){
                Log.d("AccountExpiredHelper", "passport已经过期踢登了，但是摸摸鱼还是账号登录")
                logoutForExpiredAccount()
            }
            return
        }
        sdk.a(AccountExpiredListener)
    }

    object AccountExpiredListener : b_2 {
        override fun onReceiveAccountEvent(accountEvent: a_2?) {
            // The !! throws if the SDK delivers a null event.
            Log.d("AccountExpiredHelper", "init: " + accountEvent!!.a)
            if (2 == accountEvent.a || 1 == accountEvent.a) {
                VLog.d("AccountExpiredHelper", "isAccountLogin: ${LoginManager.getInstance().isAccountLogin}")
                if (LoginManager.getInstance().isAccountLogin) {
                    logoutForExpiredAccount()
                }
            }
        }
    }

    private fun logoutForExpiredAccount() {
        ToastUtils2.show("登录状态已过期，请重新登录")
        LoginManager.getInstance().loginOut()
    }

}
