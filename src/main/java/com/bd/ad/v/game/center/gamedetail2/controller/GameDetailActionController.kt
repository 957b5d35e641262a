/*
 * Drives the download button on the game detail page. bind must run first: it stores the game, log
 * info and tab position, binds the button's state, and installs a click hook that logs through
 * DownloadClickListener and sends a tab report. handleAutoDownload then uses the stored game and
 * the activity's launch intent to click the button or start the download, but only for the first
 * game opened. It marks the shared DownloadCallback as handled so that later calls return early.
 * resolveLogInfo builds the log info when bind received none.
 */
package com.bd.ad.v.game.center.gamedetail2.controller

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bd.ad.v.game.center.applog.AppLogReporter
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.VAppUtil
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail2.DownloadCallback
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivityHelper
import com.bd.ad.v.game.center.gamedetail2.report.DownloadClickListener
import com.bd.ad.v.game.center.gamedetail2.helper.FragmentTabReporter
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.DownloadButton
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameDetailActionController(downloadButton: DownloadButton, private var activity: Activity?) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        private const val TAG = "GameDetail2DownloadLogic"
        private const val KEY_AUTO_DOWNLOAD = "auto_download"
        private const val KEY_ONLY_AUTO_DOWNLOAD = "only_auto_download"
    }

    /**
     * This is a nullable copy of the constructor's button, and every use goes through a safe call.
     */
    private var downloadButton: DownloadButton? = downloadButton
    private var gameDetail: GameDetailBean? = null
    private var logInfo: GameLogInfo? = null
    private var position = 0
    private val clickListener = DownloadClickListener()
    private var callback: DownloadCallback? = null

    fun bind(game: GameDetailBean, info: GameLogInfo?, pos: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(game, info, pos), this, patchRedirect, false, 22644).isSupported) {
            return
        }
        this.gameDetail = game
        this.logInfo = info
        this.position = pos
        BindingAdapter.bindDownloadButton(
            downloadButton,
            game
        )
        clickListener.bind(game)
        downloadButton?.apply {
            setButtonClickListener(object : DownloadButton.ButtonExtraClickListener {
                var patchRedirect: ChangeQuickRedirect? = null

                override fun onClick(v: View?, model: GameDownloadModel?): Boolean {
                    val proxy = PatchProxy.proxy(arrayOf<Any?>(v, model), this, patchRedirect, false, 22641)
                    if (proxy.isSupported) {
                        return proxy.result as Boolean
                    }
                    // The plugin model is looked up by the log info's game id, falling back to the
                    // game's own id.
                    val pluginModel =
                        GameModelManager.getInstance().getGameById(info?.gameId ?: game.id.toLong())
                    if (pluginModel?.gameInfo != null) {
                        val gameInfo = pluginModel.gameInfo
                        // For keyEnum 1, the button's current text is saved as its default plugin
                        // text before the click is logged and reported.
                        if (gameInfo.keyEnum == 1) {
                            downloadButton?.setDefaultPluginText(downloadButton?.text?.toString())
                        }
                    }
                    clickListener.onClick(v, model)
                    reportByStatus(model)
                    return false
                }
            })
        }
    }

    /**
     * Maps the model's state to one tab report action, checked in order: status 22 reports
     * "reserve", a failed, paused or initial download reports "download", and an installed, mini,
     * micro cloud or cloud game reports "open". Any other state, or a null model, reports nothing.
     * For example, a paused model that is also installed reports "download", because that branch
     * is tested first.
     */
    private fun reportByStatus(model: GameDownloadModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(model), this, patchRedirect, false, 22643).isSupported) {
            return
        }
        if (model == null) {
            return
        }
        when {
            model.status == 22 -> {
                FragmentTabReporter.report(gameDetail, position, "reserve")
            }
            model.isDownloadFail || model.isPause || model.isInit -> {
                FragmentTabReporter.report(gameDetail, position, "download")
            }
            model.isPluginInstalled || model.isNativeInstalled || model.isMiniGame || model.isMicroCloudGame || model.isCloudGame -> {
                FragmentTabReporter.report(gameDetail, position, "open")
            }
            else -> {}
        }
    }

    private fun resolveLogInfo(): GameLogInfo? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 22642)
        if (proxy.isSupported) {
            return proxy.result as GameLogInfo?
        }
        // The log info passed to bind is used if present. Otherwise a new one is built from the
        // game, with DETAIL_PAGE_2 as the source when the activity gives no show scene. The video
        // id is empty and the duration is -1 when the game has no head video.
        var logInfo = logInfo
        if (logInfo == null) {
            val showScene =
                GameDetailActivityHelper.getShowScene(activity) ?: GameShowScene.DETAIL_PAGE_2
            logInfo =
                GameLogInfo.newInstance().fillBasicInfo(gameDetail)
                    .setPackageName(
                        gameDetail?.packageName
                    )
                    .setDeviceId(VAppUtil.getDeviceUtil().deviceId)
                    .setVideoId(
                        if (gameDetail?.headVideo != null && null != gameDetail?.headVideo?.video_id) gameDetail?.headVideo?.video_id else ""
                    )
                    .setVideoDuration(
                        if (gameDetail != null && gameDetail?.headVideo != null) gameDetail?.headVideo?.duration!! else -1L
                    )
                    .setSource(showScene)
        }
        return logInfo
    }

    /**
     * 处理游戏自动下载
     */
    fun handleAutoDownload(callback: DownloadCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(callback), this, patchRedirect, false, 22646).isSupported) {
            return
        }
        // Nothing is done before bind has stored a game.
        if (gameDetail == null) {
            return
        }
        this.callback = callback
        // A callback already flagged as handled means an earlier call acted, so this call does
        // nothing.
        if (this.callback != null && this.callback?.isAutoDownloadHandled == true) {
            VLog.d(
                TAG, "handleGameAutoDownload：" + "已经处理，直接return"
            )
            return
        }
        val firstGameId = GameDetailActivityHelper.getFirstGameId(activity)
        val curGameId = if (gameDetail != null) gameDetail?.id else null
        VLog.d(
            TAG, "handleGameAutoDownload：" +
                    "firstGameId=" + firstGameId +
                    "，curGameId=" + curGameId
        )
        // Only the first game opened in the activity auto downloads. An invalid first id, or a
        // mismatch such as first id 100 against current id 200, stops here.
        if (GameDetailActivityHelper.INVALID_GAME_ID == firstGameId || curGameId == null || firstGameId != curGameId.toLong()) {
            VLog.d(
                TAG, "handleGameAutoDownload：" +
                        "游戏id==null或者当前不是第一个打开的游戏,return"
            )
            return
        }
        val intent: Intent? = GameDetailActivityHelper.getLaunchIntent(activity)
        if (intent != null) {
            // With auto_download, the button is clicked. When the model can download, the callback
            // is marked handled first. An unreserved model is clicked too, but the flag stays
            // unset, so a later call can act again.
            if (intent.getBooleanExtra(KEY_AUTO_DOWNLOAD, false)) {
                val current = downloadButton?.bindModel
                if (current?.canDownload() == true) {
                    if (callback != null) {
                        callback.isAutoDownloadHandled = true
                    }
                    downloadButton?.performClick()
                } else if (current?.isUnReserved == true) {
                    downloadButton?.performClick()
                }
            } else if (intent.getBooleanExtra(KEY_ONLY_AUTO_DOWNLOAD, false)) {
                if (callback != null) {
                    callback.isAutoDownloadHandled = true
                }
                if (downloadButton?.bindModel != null) {
                    GameTaskManager.getInstance().startDownload(downloadButton?.bindModel)
                    // A failure while building or sending the report is only logged, so the
                    // download that has already started is unaffected.
                    try {
                        AppLogReporter.report(resolveLogInfo(), "download", false)
                    } catch (throwable: Throwable) {
                        VLog.d(
                            TAG, "handleGameAutoDownload： " + throwable.message
                        )
                    }
                }
            }
        }
    }
}
