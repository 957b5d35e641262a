/*
 * Runnable that clears the shared login state by setting its LiveData to null. Because setValue
 * must run on the main thread, this task has to run there.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bd.ad.v.game.center.func.login.fragment.HelpConfig.LoginStateLiveData
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object LoginStateResetTask : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 20670).isSupported) {
            return
        }
        // 清空登录状态
        LoginStateLiveData.getLiveData().setValue(null)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
