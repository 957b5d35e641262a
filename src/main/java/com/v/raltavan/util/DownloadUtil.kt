/*
 * Wraps a TTDownloader, fetched with the application context on each call, to bind and unbind
 * status listeners for a DownloadModel, start its download on an IO thread and read its status.
 * Null models are ignored throughout, and downloader exceptions are logged instead of thrown in
 * unBind and startDownload.
 */
package com.v.raltavan.util

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.download.DownloadStatusChangeListener
import com.ss.android.downloadad.api.download.AdDownloadController
import com.ss.android.downloadad.api.download.AdDownloadEventConfig
import com.ss.android.downloadlib.TTDownloader

object DownloadUtil {

    private const val TAG = "DownloadUtil";

    /**
     * Registers the listener under the model's id converted to Int; a null context or model only
     * logs and returns, so nothing is bound.
     */
    fun bind(
        context: Context?,
        model: DownloadModel?,
        listener: DownloadStatusChangeListener?
    ) {
        if (context == null || model == null) {
            VLog.d(TAG, "bind: context == null || downloadModel == null")
            return
        }
        VLog.d(TAG, "bind called for ${model.name},bind id=${model.id}")
        getDownloader().bind(context, model.id.toInt(), listener, model)
    }

    /**
     * Unbinds by download URL with 0 as the second argument; any exception from the downloader is
     * logged and swallowed.
     */
    fun unBind(model: DownloadModel?) {
        model ?: return
        VLog.d(TAG, "unBind: called for ${model.name},bind id =${model.id}")
        try {
            getDownloader().unbind(model.downloadUrl, 0)
        } catch (e: Exception) {
            VLog.e(TAG, "unBind Exception:${e.localizedMessage}")
        }
    }

    /**
     * Submits the action call to the IO executor named DownloadUtil, so this returns before the
     * download is triggered; each call builds a fresh event config and controller.
     */
    fun startDownload(
        model: DownloadModel?
    ) {
        model ?: return
        try {
            val executor = VThreadExecutor.obtainIOExecutor("DownloadUtil")
            executor.execute {
                val context = buildEventConfig()
                VLog.i(TAG, "【触发下载sdk action】$model")
                getDownloader().action(
                    model.downloadUrl,
                    model.id,
                    2,
                    context,
                    buildController()
                )
            }
        } catch (e: Exception) {
            MyLog.logError("DownloadUtil", "startDownload:Exception:${e.message}")
        }
    }

    /**
     * Always passes the application context from GlobalApplicationHolder, never a caller's
     * context.
     */
    fun getDownloader(): TTDownloader {
        return TTDownloader.inst(GlobalApplicationHolder.getContext())
    }

    /**
     * 获取下载状态
     */
    fun getDownloadStatus(model: DownloadModel?): Int? {
        // Null is returned both for a null model and when the downloader has no info for the URL.
        model ?: return null
        return getDownloader().getDownloadInfo(model.downloadUrl)?.realStatus
    }

    /**
     * Click labels for the download button, with click events enabled, sent along with each action
     * call.
     */
    private fun buildEventConfig(): DownloadEventConfig {
        return AdDownloadEventConfig.Builder().setClickButtonTag("click_button")
            .setClickStartLabel("click_start").setClickPauseLabel("click_pause")
            .setClickContinueLabel("click_continue")
            .setClickInstallLabel("click_install").setIsEnableClickEvent(true)
            .build()
    }

    private fun buildController(): DownloadController {
        return AdDownloadController.Builder()
            .setLinkMode(1).setDownloadMode(0)
            .setIsEnableBackDialog(true).build()
    }
}
