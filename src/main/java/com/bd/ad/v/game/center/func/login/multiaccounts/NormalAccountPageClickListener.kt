/*
 * Click handler that calls exitDeleteMode on the activity, undoing the mode that
 * DeleteModeClickListener turns on.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class NormalAccountPageClickListener(private val activity: MultiAccountManagerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 20674).isSupported) {
            return
        }
        activity.exitDeleteMode()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
