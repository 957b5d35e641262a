/*
 * Wraps WxMiniGameLoadingActivity.loadGame in a Runnable so a handler or executor can run the load
 * later, on whatever thread runs it.
 */
package com.bd.ad.v.game.center.ui

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class WxMiniGameLoadTask(private val activity: WxMiniGameLoadingActivity) : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30759).isSupported) {
            return
        }

        activity.loadGame()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
