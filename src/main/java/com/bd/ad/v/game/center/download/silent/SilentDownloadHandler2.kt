/*
 * Defines the contract for a silent-download handler: whether a model may download, where its file
 * goes, and optional hooks for plugin mode and success. The default near-completion check counts
 * the next chunk, and the companion computes one shared directory under the app's internal files
 * dir on first access.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import java.io.File

interface SilentDownloadHandler2 {
    /**
     * 是否可以静默下载
     */
    fun canDownload(model: SilentDownloadModel): Boolean

    /**
     * 是否接近下载完
     */
    fun isAlmostComplete(model: SilentDownloadModel, fileSize: Long, progress: Long, len: Long): Boolean {
        if (fileSize <= 0) return false

        // The next chunk is counted, so for example fileSize 1000, progress 900 and len 100 give
        // 1000 >= 1000 and return true.
        if (progress + len >= fileSize) {
            VLog.i("【静默下载】", "即将下载完成，进度progress：$progress, fileSize:$fileSize, len: $len, per:${(progress + 0.0F) / fileSize}")
            return true
        }

        return false
    }

    /**
     * 获取下载文件的目标路径
     */
    fun getSilentDownloadFile(model: SilentDownloadModel): File

    fun recordPluginMode(model: SilentDownloadModel) {}

    fun onDownloadSuccess(model: SilentDownloadModel, filePath: String) {}

    /** 下载目录，当前实现是使用internal目录，无需申请权限即可读写 */
    companion object DownloadDirHolder {
        private val silentDownloadDir = run {
            val vApplication = VApplication.getInstance()
            File(vApplication.filesDir.absolutePath + File.separator + "silent_download").absolutePath
        }

        fun getSilentDownloadDir() = silentDownloadDir
    }
}
