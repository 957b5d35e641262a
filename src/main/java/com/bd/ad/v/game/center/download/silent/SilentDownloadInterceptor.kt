/*
 * Routes silent-download urls into the download pipeline. canHandle asks the SilentDownloadHandler
 * logic to start a silent download for the url and reports whether it did. createConnection then
 * looks up that url's model and serves a FileDownloadConnection built from the model's file path
 * and size.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.DownloadInterceptor
import com.ss.android.socialbase.downloader.model.HttpHeader
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection
import java.io.IOException

/**
 * 对静默下载任务的 url 生成自定义的下载连接
 */
class SilentDownloadInterceptor : DownloadInterceptor {
    /**
     * Looked up once per interceptor from the application's logic registry.
     */
    private val silentDownloadService = VApplication.getLogic<SilentDownloadHandler>(SilentDownloadHandler::class.java)

    override fun canHandle(type: Int, url: String, headers: MutableList<HttpHeader>?): Boolean {
        val handled = silentDownloadService.startSilentDownload(url, headers)
        if (handled) {
            // This lookup only feeds a debug log; the flag returned by startSilentDownload alone
            // decides handling.
            val model = silentDownloadService.getModelByUrl(url)
            if (model != null) {
                VLog.d("【静默下载】", "SilentDownloadServiceInterceptor canHandleUrl ")
            }
        }
        return handled
    }

    @Throws(IOException::class)
    override fun createConnection(
        type: Int,
        url: String,
        headers: MutableList<HttpHeader>?
    ): IDownloadHttpConnection? {
        val model = silentDownloadService.getModelByUrl(url)

        if (model != null) {
            VLog.d("【静默下载】", "SilentDownloadServiceInterceptor generateCommonDownloadConnection")

            val path = model.filePath
            if (path != null) {
                return FileDownloadConnection(path, model.fileSize, headers)
            }
        }

        // A url with no model, or with a model that has no file path, yields null.
        return null
    }
}
