/*
 * Click handler that switches the activity into delete mode and clears the title's right-hand text
 * when at most one account is listed.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DeleteModeClickListener(private val activity: MultiAccountManagerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 20672).isSupported) {
            return
        }
        activity.enterDeleteMode()
        // This runs after enterDeleteMode, so with 0 or 1 items the right-hand title text ends up
        // empty.
        if (activity.adapter.itemCount <= 1) {
            activity.binding.multiAccountTitle.tvTitleRight.text = ""
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
