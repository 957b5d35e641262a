/*
 * Handles a tap on the back image of the install-success screen. It records a finish-page click
 * tagged "back" for the activity's game model, then closes the activity.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.widget.ImageView
import com.bd.ad.v.game.center.install.installer.InstallEventTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InstallSuccessBackImageClick(private val activity: InstallSuccessActivity) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        // Returns before tracking or finishing when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 24998).isSupported) {
            return
        }
        InstallEventTracker.trackFinishPageClick(
            "back", activity.getGameModel()
        )
        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
