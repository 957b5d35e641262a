/*
 * Supplies the view binding for the package installer screen as a no-argument function, inflating
 * ActivityPackageInstallerBinding from the activity's layoutInflater.
 */
package com.bd.ad.v.game.center.install.installer.activity

import com.bd.ad.v.game.center.databinding.ActivityPackageInstallerBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PackageInstallerBinding(private val activity: PackageInstallerActivity) : () -> ActivityPackageInstallerBinding {

    override fun invoke(): ActivityPackageInstallerBinding {
        val patchRes = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 25008)
        // When PatchProxy reports the call as supported, its result is cast and returned as the
        // binding; a result of another type throws ClassCastException.
        if (patchRes.isSupported) {
            return patchRes.result as ActivityPackageInstallerBinding
        }

        return ActivityPackageInstallerBinding.inflate(activity.layoutInflater)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
