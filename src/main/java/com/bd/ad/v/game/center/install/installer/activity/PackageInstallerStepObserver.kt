/*
 * Reacts to installer step changes as an androidx lifecycle Observer for the package installer
 * screen. SUCCESS opens the install-success screen. FAIL resets the activity and opens the
 * install-fail screen with its fail code and message. Both cases then finish the installer screen,
 * and any other step or null does nothing.
 */
package com.bd.ad.v.game.center.install.installer.activity

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.install.installer.PackageInstallerStep
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PackageInstallerStepObserver(private val activity: PackageInstallerActivity) : Observer<PackageInstallerStep?> {

    override fun onChanged(step: PackageInstallerStep?) {
        // onChanged only forwards to handleStep, which can also be called directly with a step.
        handleStep(step)
    }

    fun handleStep(step: PackageInstallerStep?) {
        if (PatchProxy.proxy(arrayOf<Any?>(step), this, changeQuickRedirect, false, 25010).isSupported) {
            return
        }
        if (step == PackageInstallerStep.SUCCESS) {
            //安装成功，跳转到安装成功界面
            InstallSuccessLauncher.start(activity, activity.getTargetPackage())
            // finish() comes after the start call, so the installer activity is still the live
            // context the new screen is launched from.
            activity.finish()
        } else if (step == PackageInstallerStep.FAIL) {
            //安装失败，跳转到安装失败界面
            PackageInstallerActivity.resetForFail(activity)
            // resetForFail runs before the fail code and message are read, so the extras carry
            // whatever values remain after that reset.
            InstallFailLauncher.start(
                activity, activity.getTargetPackage(), activity.getFailCode(),
                activity.getFailMsg()
            )
            activity.finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
