/*
 * Handles failure for WxMiniGameLoadingActivity. It shows one of two toast texts chosen by
 * activity.isLoadFailed, cancels the game's download when a game model is set, and then finishes
 * the activity.
 */
package com.bd.ad.v.game.center.ui

import com.bd.ad.v.game.center.base.utils.ToastUtils
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameEventReporter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class WxMiniGameFailureTask(private val activity: WxMiniGameLoadingActivity) :
    Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30760).isSupported) {
            return
        }

        if (!activity.isLoadFailed) {
            ToastUtils.showToast("加载失败，请稍后重试")
        } else {
            ToastUtils.showToast("加载超时，请重试")
        }

        // Skipped when there is no model; the activity still finishes.
        activity.gameModel?.let {
            MiniGameEventReporter.downloadHelper.cancelDownload(it)
        }

        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
