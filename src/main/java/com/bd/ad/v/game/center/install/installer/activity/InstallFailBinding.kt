/*
 * Supplies the view binding for the install-fail screen as a no-argument function, inflating
 * ActivityInstallFailBinding with the activity's own layoutInflater.
 */
package com.bd.ad.v.game.center.install.installer.activity

import com.bd.ad.v.game.center.databinding.ActivityInstallFailBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InstallFailBinding(private val activity: InstallFailActivity) : () -> ActivityInstallFailBinding {

    override fun invoke(): ActivityInstallFailBinding {
        val patchRes = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 24987)
        if (patchRes.isSupported) {
            // When PatchProxy reports the call as supported, its result is used as the binding; a
            // result of any other type throws ClassCastException at this cast.
            return patchRes.result as ActivityInstallFailBinding
        }

        return ActivityInstallFailBinding.inflate(activity.layoutInflater)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
