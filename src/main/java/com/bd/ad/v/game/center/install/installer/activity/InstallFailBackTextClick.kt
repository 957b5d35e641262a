/*
 * Handles a tap on the back text of the install-fail screen, with the same effect as the image
 * handler: a "back" reinstall-page click for the game model, then finish() on the activity.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.widget.TextView
import com.bd.ad.v.game.center.install.installer.InstallEventTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InstallFailBackTextClick(private val activity: InstallFailActivity) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // A supported PatchProxy result skips both the event and the finish.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 24989).isSupported) {
            return
        }
        InstallEventTracker.trackReinstallPageClick(
            "back", activity.getGameModel()
        )
        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
