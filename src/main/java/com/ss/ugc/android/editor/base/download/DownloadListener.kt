/*
 * Callbacks for one download: success, percentage progress, or failure.
 */
package com.ss.ugc.android.editor.base.download

interface DownloadListener {
    fun onSuccess()
    fun onProgress(progress: Int)
    fun onFailure()
}
