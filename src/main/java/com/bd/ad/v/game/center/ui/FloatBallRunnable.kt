/*
 * Pushes the activity's current game model, which may be null, into the floating view so the float
 * ball shows it. The model is read when run() executes rather than when the runnable is created,
 * and update receives true as its second argument.
 */
package com.bd.ad.v.game.center.ui

import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class FloatBallRunnable(private val activity: AdLoadingActivity) :
    Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30453).isSupported) {
            return
        }

        FloatingViewManager.getInstance().getView()
            .update(activity.mGameDownloadModel, true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
