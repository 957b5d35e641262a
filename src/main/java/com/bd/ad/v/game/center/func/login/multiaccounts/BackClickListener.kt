/*
 * Click handler that forwards a tap to the activity's onBackPressed, so the on-screen back control
 * acts like the system back key.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bd.ad.v.game.center.mine.multiaccounts.MultiAccountManagerActivity
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BackClickListener(private val activity: MultiAccountManagerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 20671).isSupported) {
            return
        }
        activity.onBackPressed()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
