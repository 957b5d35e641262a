/*
 * Opens the package installer screen for a package unless the topmost activity is already one. The
 * package name travels as extra_pkg_name, and FLAG_ACTIVITY_NEW_TASK is added for every context.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 安装界面跳转
 */
object PackageInstallerLauncher {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun start(context: Context?, pkgName: String) {
        if (PatchProxy.proxy(arrayOf(context, pkgName), this, changeQuickRedirect, false, 25006).isSupported) {
            return
        }

        // The check looks only at the activity's type, not at its package. A request for a
        // different package is therefore also dropped while an installer screen is on top.
        val topActivity = VActivityManager.getTopActivity()
        if (topActivity != null && topActivity is PackageInstallerActivity) {
            // 当前的Activity正好处于安装界面，忽略重复跳转
            VLog.d("installer_loading", "当前就在安装界面，忽略重复跳转")
            return
        }
        // A null context falls back to the VApplication instance.
        var currentContext = context
        if (currentContext == null) {
            currentContext = VApplication.getInstance()
        }
        val intent = Intent(currentContext, PackageInstallerActivity::class.java)
        intent.putExtra("extra_pkg_name", pkgName)
        // Unlike the success and fail launchers, this one sets the new-task flag whether the
        // context is an activity or not.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        currentContext.startActivity(intent)
        VLog.d("installer_loading", "startActivityForInstall")
    }
}
