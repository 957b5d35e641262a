/*
 * Function object that inflates the multi-account screen's view binding from the activity's layout
 * inflater.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bd.ad.v.game.center.mine.multiaccounts.MultiAccountManagerActivity
import com.bd.ad.v.game.center.func.login.databinding.ActivityMultiAccountManagerBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BindingInitializer(private val activity: MultiAccountManagerActivity) : () -> ActivityMultiAccountManagerBinding  {
    override fun invoke(): ActivityMultiAccountManagerBinding {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20663)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ActivityMultiAccountManagerBinding
        }
        // The inflate call is given no parent, so the binding's root still has to be set as the
        // activity's content view. Each invocation builds a separate view tree.
        return ActivityMultiAccountManagerBinding.inflate(activity.getLayoutInflater())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
