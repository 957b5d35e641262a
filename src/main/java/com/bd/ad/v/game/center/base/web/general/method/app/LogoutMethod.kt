/*
 * Logs the user out on a JS bridge request and answers the page with an empty LogoutResponse.
 * Then, if AccountSecurityActivity is on top or directly beneath the top activity, it closes every
 * activity except MainActivity. The reply is sent before any activity is closed, so the page gets
 * its result before its host may be finished.
 */
package com.bd.ad.v.game.center.base.web.general.method.app

import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.web.general.StatefulResult
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.mine.security.AccountSecurityActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.CallContext

class LogoutMethod : BaseStatefulMethod() {

    override fun invoke(params: Any, context: CallContext) {
        // The cast throws ClassCastException if the bridge passes anything other than
        // LogoutParams.
        logout(params as LogoutParams, context)
    }

    /**
     * @param params 参数集合
     * @param context 执行函数的environment
     */
    fun logout(params: LogoutParams, context: CallContext) {
        if (PatchProxy.proxy(arrayOf(params, context), this, changeQuickRedirect, false, 8202).isSupported) {
            return
        }
        VLog.d("LogoutMethod", "invoke: params=$params,context=$context")
        LoginManager.getInstance().loginOut(true)
        finishWithResult(StatefulResult(LogoutResponse()))
        // finish 除 MainActivity 外的页面，以退出 AccountSecurityActivity
        val taskActivity = VActivityManager.getPreviousActivity()
        val topActivity = VActivityManager.getTopActivity()
        // Checking the previous activity as well covers the case where another page sits above
        // AccountSecurityActivity, such as a web page opened from it.
        if (topActivity is AccountSecurityActivity || taskActivity is AccountSecurityActivity) {
            VActivityManager.finishAllActivityExclude(MainActivity::class.java)
        }
    }

    /**
     * Logout finishes synchronously, so there is nothing to cancel.
     */
    override fun onTerminate() {

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
