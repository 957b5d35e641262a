/*
 * Gives DownloadCompletedListener callbacks that do nothing beyond the hotfix proxy check. Because
 * the class is open, a subclass overrides only the events it cares about. DownloadStartListener
 * extends it to act on the start event, and the other events fall through to these empty bodies.
 */
package com.bd.ad.v.game.center.ui

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.download.extend.DownloadCompletedListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo

/**
 * 下载事件监听器
 */
internal open class DownloadEventListener : DownloadCompletedListener {

    /**
     * Empty default. DownloadStartListener overrides it to look up and bind the game model once
     * the download begins.
     */
    override fun onDownloadStart(
        downloadModel: DownloadModel,
        downloadController: DownloadController?,
        downloadEventConfig: DownloadEventConfig?,
    ) {
        if (PatchProxy.proxy(
                arrayOf(downloadModel, downloadController, downloadEventConfig),
                this,
                changeQuickRedirect,
                false,
                30449
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Cancellation is ignored here. The method only passes through the proxy check, so a subclass
     * has to override it to react.
     */
    override fun onCanceled(downloadInfo: DownloadInfo) {
        if (PatchProxy.proxy(arrayOf(downloadInfo), this, changeQuickRedirect, false, 30446).isSupported) {
            return
        }
    }

    /**
     * A finished download is ignored in the same way, whatever package name arrives, including
     * null.
     */
    override fun onDownloadFinished(downloadInfo: DownloadInfo, packageName: String?) {
        if (PatchProxy.proxy(arrayOf(downloadInfo, packageName), this, changeQuickRedirect, false, 30448)
                .isSupported
        ) {
            return
        }
    }

    /**
     * A failure is ignored too, so the exception is neither logged nor rethrown at this level.
     */
    override fun onDownloadFailed(
        downloadInfo: DownloadInfo,
        baseException: BaseException?,
        packageName: String?,
    ) {
        if (PatchProxy.proxy(arrayOf(downloadInfo, baseException, packageName), this, changeQuickRedirect, false, 30447)
                .isSupported
        ) {
            return
        }
    }

    /**
     * An install event does nothing, and unlike the other callbacks it has no proxy check.
     */
    override fun onInstalled(downloadInfo: DownloadInfo?, packageName: String?) {}

    /**
     * A single redirect is shared by every instance; when it is set and the proxy supports the
     * call, each callback returns early.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
