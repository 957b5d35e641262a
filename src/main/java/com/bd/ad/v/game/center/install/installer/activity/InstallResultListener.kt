/*
 * Listens for download status callbacks for the package installer screen. When an install report
 * names the screen's target package, it tells the activity that the install succeeded.
 */
package com.bd.ad.v.game.center.install.installer.activity

import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InstallResultListener(private val activity: PackageInstallerActivity) : DownloadStatusListener {

    override fun onInstalled(info: GameShortInfo?, isSuccess: Boolean) {
        // The Boolean is handed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(info, (if (isSuccess) 1 else 0).toByte()), this, changeQuickRedirect, false, 25009).isSupported) {
            return
        }
        // Only the package name is compared, and isSuccess plays no part in the decision;
        // callbacks for other packages are ignored.
        if (info?.getPackageName() == activity.getTargetPackage()) {
            VLog.d(
                "installer_loading",
                "收到广播，游戏" + activity.getTargetPackage() + "安装成功回调"
            )
            activity.onInstallSuccess()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
