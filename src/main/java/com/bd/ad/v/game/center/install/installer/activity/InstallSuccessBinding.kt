/*
 * Supplies the view binding for the install-success screen as a no-argument function, inflating
 * ActivityInstallSuccessBinding with the activity's layoutInflater.
 */
package com.bd.ad.v.game.center.install.installer.activity

import com.bd.ad.v.game.center.databinding.ActivityInstallSuccessBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InstallSuccessBinding(private val activity: InstallSuccessActivity) : () -> ActivityInstallSuccessBinding {

    override fun invoke(): ActivityInstallSuccessBinding {
        val patchRes = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 24997)
        // When PatchProxy reports the call as supported, its result is cast and returned as the
        // binding; a result of any other type throws ClassCastException.
        if (patchRes.isSupported) {
            return patchRes.result as ActivityInstallSuccessBinding
        }

        return ActivityInstallSuccessBinding.inflate(activity.layoutInflater)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
