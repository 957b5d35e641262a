package com.bd.ad.v.game.center.download.widget.impl

/**
 * Result of a file download started through DownloadTaskManager; called on the main thread.
 */
interface DownloadCallback {
    fun onSucceed()

    fun onFailed(code: Int, errorMsg: String)

    /** progress: 0 to 100. */
    fun onProgress(progress: Int)
}
