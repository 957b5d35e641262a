/*
 * Starts a splash ad resource download after checking its info, lets a chain of observers veto it,
 * and then fetches the resource synchronously or asynchronously. An optional caller observer goes
 * ahead of the four global observers. Every observer is asked prepareDownload and then told
 * startDownload, and a DownloadCallback holding the same array receives the outcome. The order is
 * fixed: prepare for all observers, then start for all observers, then the network call.
 */
package com.ss.android.ad.splash.core.preload

import com.ss.android.ad.splash.core.GlobalInfo
import com.ss.android.ad.splash.core.SplashAdPreloadManager
import com.ss.android.ad.splash.core.model.SplashAd
import com.ss.android.ad.splash.core.preload.observer.LocalCacheObserver
import com.ss.android.ad.splash.core.preload.observer.LoggerObserver
import com.ss.android.ad.splash.core.preload.observer.Observer
import com.ss.android.ad.splash.core.preload.observer.ObserverWrapper
import com.ss.android.ad.splash.core.preload.observer.PreloadEventObserver
import com.ss.android.ad.splash.core.preload.observer.PreloadMonitorObserver
import com.ss.android.ad.splash.utils.Logger
import com.ss.android.ad.splash.utils.SplashAdUtils
import com.ss.android.ad.splashapi.SplashNetWork

object SplashAdResourceDownloader {

    /**
     * This array is shared by every download, so these observers see all requests.
     */
    private val globalObserver = arrayOf<ObserverWrapper>(LocalCacheObserver(), PreloadEventObserver(), PreloadMonitorObserver(), LoggerObserver())

    fun downloadSplashAdResource(downloadInfo: DownloadInfo?, flags: DownloadFlags, splashItem: SplashAd, observer: Observer? = null) {
        downloadSplashAdResource(downloadInfo, getDefaultCachePath(downloadInfo), flags, splashItem, observer)
    }

    private fun getDefaultCachePath(downloadInfo: DownloadInfo?): String {
        // Missing info or a null resolved path yields an empty string, which the overload below
        // rejects as blank.
        return downloadInfo?.let { SplashAdUtils.getResourceLocalPath(it.key) ?: "" } ?: ""
    }

    fun downloadSplashAdResource(downloadInfo: DownloadInfo?, localPath: String?, flags: DownloadFlags, splashItem: SplashAd, observer: Observer? = null) {
        if (downloadInfo == null || localPath.isNullOrBlank() || downloadInfo.key.isNullOrBlank()) {
            Logger.d("Not Start Download\uff1adownload info is null.")
            return
        }

        val downloadUrl = downloadInfo.downloadUrl
        if (downloadUrl.isNullOrBlank()) {
            Logger.d("Not Start Download\uff1adownload url is null.")
            return
        }

        // Placing the caller's observer first means it is consulted before the global ones.
        val realObserver = if (observer != null) arrayOf(observer, *globalObserver) else globalObserver
        // all stops at the first observer returning false, so later observers are never asked to
        // prepare.
        val canDownload = realObserver.all { it.prepareDownload(downloadInfo, localPath, flags, splashItem) }
        if (!canDownload) {
            Logger.d("Not Start Download\uff1aObserver not allow download.")
            return
        }

        realObserver.forEach { it.startDownload(downloadInfo, localPath, flags, splashItem) }
        val callback = DownloadCallback(realObserver, downloadInfo, localPath, flags, splashItem)
        // resourceType 1 is a video resource
        val isVideo = flags.resourceType == 1
        // The show type together with the video flag decides whether the fetch is asynchronous.
        if (SplashAdUtils.shouldDownloadFileAsync(splashItem.splashShowType, isVideo)) {
            downloadAsync(downloadUrl, localPath, isVideo, splashItem, callback)
        } else {
            downloadSync(downloadUrl, localPath, isVideo, splashItem, callback)
        }
    }

    private fun downloadSync(downloadUrl: String, cachePath: String, isVideo: Boolean, splashItem: SplashAd, callback: SplashNetWork.SplashAdDownloadAysncCallback) {
        val extra = SplashAdPreloadManager.getInstance().prepareDownloadExtra(splashItem, isVideo)
        // Without a network the method returns before any callback, so neither onSuccess nor
        // onFail fires.
        if (GlobalInfo.getNetWork() == null) {
            return
        }
        // 下载抛出异常时按下载失败处理
        val result: Boolean = try {
            GlobalInfo.getNetWork().downloadFile(downloadUrl, cachePath, extra)
        } catch (e: Throwable) {
            false
        }
        if (result) {
            callback.onSuccess()
        } else {
            callback.onFail()
        }
    }

    private fun downloadAsync(downloadUrl: String, cachePath: String, isVideo: Boolean, splashItem: SplashAd, callback: SplashNetWork.SplashAdDownloadAysncCallback) {
        val extra = SplashAdPreloadManager.getInstance().prepareDownloadExtra(splashItem, isVideo)
        if (GlobalInfo.getNetWork() == null) {
            return
        }
        // The network implementation reports completion later through callback.
        GlobalInfo.getNetWork().downloadFileAsync(downloadUrl, cachePath, extra, callback)
    }
}
