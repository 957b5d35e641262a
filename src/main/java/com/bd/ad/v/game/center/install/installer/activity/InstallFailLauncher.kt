/*
 * Opens the install-fail screen for one package. The package name, fail code and fail message
 * travel as intent extras under extra_pkg_name, extra_fail_code and extra_fail_msg.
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
 * 安装失败界面跳转
 */
object InstallFailLauncher {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun start(context: Context?, pkgName: String, failCode: Int, failMsg: String) {
        if (PatchProxy.proxy(arrayOf(context, pkgName, failCode, failMsg), this, changeQuickRedirect, false, 24986).isSupported) {
            return
        }

        // A null context falls back to the VApplication instance, so callers without an activity
        // can still open the screen.
        var currentContext = context
        if (currentContext == null) {
            currentContext = VApplication.getInstance()
        }

        val intent = Intent(currentContext, InstallFailActivity::class.java)
        intent.putExtra("extra_pkg_name", pkgName)
        intent.putExtra("extra_fail_code", failCode)
        intent.putExtra("extra_fail_msg", failMsg)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from an Application
        // context; an activity context gets no flag and starts the screen in its own task.
        if (currentContext is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        currentContext.startActivity(intent)
        VLog.d("installer_fail", "start")
    }
}
