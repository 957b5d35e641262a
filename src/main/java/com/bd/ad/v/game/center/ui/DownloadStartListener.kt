/*
 * Handles the download start for an AdLoadingActivity. It looks up the game model by the
 * download's URL and stores it on the activity. If a model is found, it shows the game info, sets
 * the game name and subscribes the activity to that game's task progress; if not, it schedules the
 * activity's gameModelLoader to retry the lookup. In both cases it then unregisters the listener
 * held in activity.downloadEventListener and clears that field.
 */
package com.bd.ad.v.game.center.ui

import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.socialbase.downloader.model.DownloadInfo

/**
 * 下载开始监听器
 */
internal class DownloadStartListener(
    private val activity: AdLoadingActivity,
    private val downloadInfo: DownloadInfo
) :
    DownloadEventListener() {

    override fun onDownloadStart(
        downloadModel: DownloadModel,
        downloadController: DownloadController?,
        downloadEventConfig: DownloadEventConfig?
    ) {

        if (PatchProxy.proxy(
                arrayOf(downloadModel, downloadController, downloadEventConfig),
                this,
                changeQuickRedirect,
                false,
                30452
            ).isSupported
        ) {
            return
        }

        // The result goes onto the activity so that GameModelLoader and FloatBallRunnable later
        // read the same model; a null result also overwrites any earlier value.
        activity.mGameDownloadModel =
            GameModelManager.getInstance().getGameByDownloadUrl(downloadInfo.url)
        // A local copy lets the null check smart-cast, which the activity's mutable field would
        // not allow.
        val modelNonNull = activity.mGameDownloadModel
        if (modelNonNull != null) {
            activity.showGameInfo()
            BindingAdapter.setTextWithImage(activity.mBinding.gameNameView, modelNonNull.gameName, null)
            GameTaskManager.getInstance().addProgressListener(
                modelNonNull.bindId, activity
            )
        } else {
            // No model is registered for this URL yet. The activity's gameModelLoader repeats the
            // same lookup once after 100 ms; it does not reschedule itself.
            MainThreadHandler.getInstance().postDelayed(activity.gameModelLoader, 100)
        }

        // Runs on both branches. Removing and nulling the activity's listener stops later events
        // from repeating this lookup and stops the activity from holding on to the listener.
        DownloadManager.getInstance().downloader.removeDownloadCompletedListener(
            activity.downloadEventListener
        )
        activity.downloadEventListener = null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
