/*
 * Function object that creates the account list adapter for the activity each time it is invoked.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AdapterInitializer(private val activity: MultiAccountManagerActivity) : () -> MultiAccountAdapter  {
    override fun invoke(): MultiAccountAdapter {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20669)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as MultiAccountAdapter
        }
        // The activity is cast to MultiAccountAdapter.Callback and also passed as itself. The cast
        // throws ClassCastException if the activity does not implement that interface.
        return MultiAccountAdapter(activity as MultiAccountAdapter.Callback, activity)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
