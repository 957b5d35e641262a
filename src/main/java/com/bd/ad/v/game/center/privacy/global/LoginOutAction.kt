/*
 * Logs the current user out through LoginManager when invoked, as a stateless singleton usable
 * wherever a () -> Unit is expected.
 */
package com.bd.ad.v.game.center.privacy.global

import com.bd.ad.v.game.center.func.login.LoginManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object LoginOutAction : () -> Unit {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27910).isSupported) return
        LoginManager.getInstance().loginOut()
    }

}
