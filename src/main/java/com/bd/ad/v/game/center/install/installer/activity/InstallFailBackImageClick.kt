/*
 * Handles a tap on the back image of the install-fail screen. It records a reinstall-page click
 * tagged "back" with the activity's game model, then closes that activity.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.widget.ImageView
import com.bd.ad.v.game.center.install.installer.InstallEventTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InstallFailBackImageClick(private val activity: InstallFailActivity) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        // When PatchProxy reports the call as supported, the method returns at once, with no event
        // and no finish.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 24988).isSupported) {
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
