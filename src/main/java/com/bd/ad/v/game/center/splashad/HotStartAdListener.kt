/*
 * Passes splash-ad outcomes to a SplashAdForHotStartActivity. Each callback records an exit type
 * on the activity, marks it finished, closes it and lifts the suspension on app dialogs. A click
 * also hands over the click data. Auto-close and quit fade the activity out with
 * fragment_fade_exit, and quit also stamps the uptime at which it happened.
 */
package com.bd.ad.v.game.center.splashad

import android.os.SystemClock
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.dialog.AppDialogManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class HotStartAdListener internal constructor(private val activity: SplashAdForHotStartActivity) : SplashAdListener {

    override fun onAdClick(clickData: String) {
        if (PatchProxy.proxy(arrayOf(clickData), this, changeQuickRedirect, false, 29393)
                .isSupported
        ) {
            return
        }
        activity.setExitType("click")
        activity.setClickData(clickData)
        activity.setFinished(true)
        activity.finish()
        AppDialogManager.instance.setDialogsSuspended(false)
    }

    override fun onAdAutoClose() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29394).isSupported) {
            return
        }
        activity.setExitType("auto")
        activity.setFinished(true)
        activity.finish()
        // overridePendingTransition is called after finish() so it applies to this close; enter
        // animation 0 means no enter animation.
        activity.overridePendingTransition(0, R.anim.fragment_fade_exit)
        AppDialogManager.instance.setDialogsSuspended(false)
    }

    override fun onAdQuit() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29392).isSupported) {
            return
        }
        activity.setExitType("quit")
        activity.setFinished(true)
        // uptimeMillis is a monotonic clock, so the stored quit time is not affected by wall-clock
        // changes.
        activity.setQuitTime(SystemClock.uptimeMillis())
        activity.finish()
        activity.overridePendingTransition(0, R.anim.fragment_fade_exit)
        AppDialogManager.instance.setDialogsSuspended(false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
