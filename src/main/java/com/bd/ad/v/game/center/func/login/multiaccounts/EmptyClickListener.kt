/*
 * Click handler that does nothing beyond the redirect check; one object instance serves every view
 * that uses it.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object EmptyClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 20673).isSupported) {
            return
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
