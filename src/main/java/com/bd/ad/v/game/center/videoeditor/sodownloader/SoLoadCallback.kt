/*
 * Events of one bundle fetch: cached files loaded, download start, progress (via notifySuccess),
 * download and unpack results, failures, or shutdown when the backend withdraws the bundle.
 */
package com.bd.ad.v.game.center.videoeditor.sodownloader

import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.File

interface SoLoadCallback {
    fun onLocalSoLoaded(soFiles: List<File>)
    fun onDownloadStart()
    fun onDownloadSuccess(file: File, info: DownloadInfo?)
    fun notifySuccess(info: DownloadInfo?)
    fun notifyFailure(code: Int, message: String)
    fun onUnzipSuccess(soFiles: List<File>)
    fun onUnzipFailed(code: Int, message: String)
    fun onShutDown()
}
