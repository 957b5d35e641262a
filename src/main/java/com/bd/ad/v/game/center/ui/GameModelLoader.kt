/*
 * Retries the game model lookup for AdLoadingActivity using the activity's downloadUrl. When a
 * model is found, it shows the game info, sets the game name and registers the activity for that
 * game's progress. When none is found, it leaves the field null and does not reschedule itself.
 */
package com.bd.ad.v.game.center.ui

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class GameModelLoader(private val activity: AdLoadingActivity) :
    Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30451).isSupported) {
            return
        }

        activity.mGameDownloadModel = GameModelManager.getInstance()
            .getGameByDownloadUrl(activity.downloadUrl)
        activity.mGameDownloadModel?.let {
            activity.showGameInfo()
            BindingAdapter.setTextWithImage(activity.mBinding.gameNameView, it.gameName, null)
            GameTaskManager.getInstance().addProgressListener(
                it.bindId, activity
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
