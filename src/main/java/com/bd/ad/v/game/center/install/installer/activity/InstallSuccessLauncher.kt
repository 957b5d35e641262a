/*
 * Opens the install-success screen for one package, passing only its name under extra_pkg_name.
 * Unlike the fail launcher, it carries no fail code or message.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 安装完成界面跳转
 */
object InstallSuccessLauncher {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun start(context: Context?, pkgName: String) {
        if (PatchProxy.proxy(arrayOf(context, pkgName), this, changeQuickRedirect, false, 24996).isSupported) {
            return
        }

        // With no context given, the VApplication instance is used instead.
        var currentContext = context
        if (currentContext == null) {
            currentContext = VApplication.getInstance()
        }

        val intent = Intent(currentContext, InstallSuccessActivity::class.java)
        intent.putExtra("extra_pkg_name", pkgName)
        // Only an Application context gets FLAG_ACTIVITY_NEW_TASK, which Android requires for a
        // start from outside an activity; an activity context opens the screen in its own task.
        if (currentContext is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        currentContext.startActivity(intent)
        VLog.d("installer_success", "【游戏install_success】 start")
    }
}
