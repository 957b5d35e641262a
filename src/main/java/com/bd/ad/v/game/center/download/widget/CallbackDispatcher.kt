/*
 * Declares where download events fan out: per-game GameProgressListener registrations keyed by
 * game id, DownloadStatusListener subscribers, one DownloadStateCallback, and a notify method for
 * each step from start through install, deletion and batch changes. DownloadCoreManager gets it
 * from ServiceLocator and calls the notify methods as the engine moves a game between states.
 */
package com.bd.ad.v.game.center.download.widget

import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.callback.DownloadStateCallback
import com.bd.ad.v.game.center.download.listener.GameProgressListener
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle

/**
 * Hands download events to the model callback, the status subscribers and the per-game listeners.
 */
interface CallbackDispatcher {
    fun addListener(gameId: Long, listener: GameProgressListener)
    fun removeListener(gameId: Long, listener: GameProgressListener)
    fun setCallback(callback: DownloadStateCallback)
    /**
     * DownloadCoreManager sends this on every progress tick, with progress, speed and current
     * bytes set, and also on start, pause, failure and finish.
     */
    fun notifyStatusChanged(statusInfo: GameStatusInfo)
    fun addCallback(callback: DownloadStatusListener)
    fun removeCallback(callback: DownloadStatusListener)
    /**
     * DownloadCoreManager sends this once per engine binding, not again when the same bound task
     * restarts.
     */
    fun notifyDownloadStart(model: GameDownloadModel)
    fun notifyDownloadPause(model: GameDownloadModel)
    fun notifyDownloadResume(model: GameDownloadModel)
    fun notifyDownloadProgress(model: GameDownloadModel)
    fun notifyDownloadComplete(model: GameDownloadModel)
    fun notifyInstallStarted(model: GameDownloadModel)
    fun notifyInstallPrompt(model: GameDownloadModel)
    fun notifyInstallStateChanged(model: GameDownloadModel, successfully: Boolean)
    fun notifyInstalling(model: GameDownloadModel)
    fun notifyInstallFailed(model: GameDownloadModel)
    /**
     * DownloadCoreManager passes -1 here when a task fails, with no engine error code.
     */
    fun notifyDownloadError(model: GameDownloadModel, errorCode: Int)
    fun notifyCodeChanged(model: GameDownloadModel, newCode: Int)
    fun notifyBatchDeleted(models: List<GameDownloadModel>)
    fun notifyStateChanged(model: GameDownloadModel, successfully: Boolean)
    fun notifyDelete(model: GameDownloadModel)
    fun notifyDownloadUpdate(model: GameDownloadModel)
    fun notifyBatchStatus(models: List<GameDownloadModel>)
    fun notifyStatusListChanged(models: List<GameDownloadModel>)
    fun notifyInstallFinished(model: GameDownloadModel)
    fun forwardBundle(bundle: UpdateBundle?)
    /**
     * DownloadCoreManager sends this instead of notifyDownloadPause when the pause came from the
     * download queue, while the game shows as queuing.
     */
    fun notifyDownloadReady(model: GameDownloadModel)
    fun notifyOpened(model: GameDownloadModel)
    fun notifyDownloadRestart(model: GameDownloadModel)
}
