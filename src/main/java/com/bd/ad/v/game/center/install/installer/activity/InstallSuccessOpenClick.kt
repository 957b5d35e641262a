/*
 * Handles the open button on the install-success screen. It launches the installed game through
 * GameTaskManager, logs an "open" finish-page click, and closes the screen.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.widget.TextView
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.install.installer.InstallEventTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InstallSuccessOpenClick(private val activity: InstallSuccessActivity) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 25000).isSupported) {
            return
        }
        // The activity itself is passed as the launching context, and the game is opened before
        // finish() runs below.
        GameTaskManager.getInstance().openGame(activity, activity.getGameModel())
        InstallEventTracker.trackFinishPageClick(
            "open", activity.getGameModel()
        )

        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
