/*
 * Fetches template zip packages for the resource fetcher SDK by passing the URL to
 * DownloadTaskManager and reporting the result through the SDK Callback. download first builds a
 * new target file in the cache, then starts the task. ZipDownloadListener turns success into the
 * saved file path and turns failure into an error.
 */
package com.bd.ad.v.game.center.cutsame.fetch

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.DownloadCallback
import com.bd.ad.v.game.center.download.widget.impl.DownloadTaskManager
import com.ss.android.ugc.resourcefetcher.NetworkFileFetcher
import java.io.File
import java.util.UUID

/**
 * 模板zip包下载器
 *
 */
class TemplateZipFetcher(context: Context) : NetworkFileFetcher() {

    /**
     * Holds the application context instead of the Context passed in.
     */
    private val appContext = context.applicationContext

    override fun download(url: String, callback: Callback) {
        VLog.d(TAG, "download: $url,callback: $callback")
        val zipFile = buildZipFile(appContext)
        VLog.d(TAG, "download: zipFile= ${zipFile.absolutePath}")
        DownloadTaskManager.download(
            url, zipFile.parentFile.absolutePath, zipFile.name,
            ZipDownloadListener(callback, zipFile, url)
        )
    }

    private fun buildZipFile(context: Context): File {
        // The whole video_template folder is deleted before each download, so only the new zip
        // remains. runCatching swallows any deletion error. The dashless UUID gives a 32-character
        // file name.
        val parent = context.cacheDir.absolutePath + "/video_template"
        val parentDir = File(parent)
        kotlin.runCatching {
            parentDir.deleteRecursively()
        }
        File(parent).mkdirs()
        return File("$parent/${UUID.randomUUID().toString().replace("-", "")}.zip")
    }

    /**
     * zip 下载监听器，用于将状态回调给sdk
     *
     */
    private class ZipDownloadListener(
        private val callback: Callback,
        private val zipFile: File,
        private val url: String
    ) : DownloadCallback {
        override fun onSucceed() {
            VLog.d(TAG, "download: onSucceed")
            callback.notifySuccess(zipFile.absolutePath)
        }

        override fun onFailed(code: Int, errorMsg: String) {
            VLog.d(TAG, "download: onFailed $code,$errorMsg")
            // The downloader's code and message are only logged, and the SDK always receives -1
            // and the URL.
            callback.notifyError(-1, "Download $url failed")
        }

        override fun onProgress(progress: Int) {
            VLog.d(TAG, "download: progress= $progress")
        }
    }

    companion object {
        private const val TAG = "TemplateZipFetcher"
    }
}
