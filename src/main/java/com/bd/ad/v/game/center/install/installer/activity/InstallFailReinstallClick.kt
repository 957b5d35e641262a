/*
 * Handles the reinstall button on the install-fail screen. It asks GameTaskManager to download and
 * install the activity's game model again, logs a "reinstall" click, then closes the screen.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.widget.TextView
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.install.installer.InstallEventTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InstallFailReinstallClick(private val activity: InstallFailActivity) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // A supported PatchProxy result skips the download, the event and the finish alike.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 24990).isSupported) {
            return
        }
        GameTaskManager.getInstance().downloadAndInstall(activity.getGameModel())
        InstallEventTracker.trackReinstallPageClick(
            "reinstall", activity.getGameModel()
        )
        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
