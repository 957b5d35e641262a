/*
 * Handles a tap on the background-install area of the package installer screen by logging it and
 * handing the activity to PackageInstallerActivity.moveToBackground.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.widget.LinearLayout
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PackageInstallerJumpClick(private val activity: PackageInstallerActivity) : (LinearLayout) -> Unit {

    override fun invoke(view: LinearLayout) {
        // A supported PatchProxy result skips both the log and the move.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 25013).isSupported) {
            return
        }
        VLog.d("installer_loading", "后台安装点击")
        PackageInstallerActivity.moveToBackground(activity)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
