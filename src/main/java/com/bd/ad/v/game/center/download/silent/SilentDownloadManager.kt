/*
 * Manages silent APK downloads, keeping one SilentDownloadSession per download URL in
 * urlThreadMap. downloadApk runs a SilentDownloadTask on an IO executor and gives it both the
 * caller's listener and an internal one. The internal listener drops the session on success or
 * failure, or schedules a delayed retry on the main thread. Pausing, cancelling and running out of
 * retries all end a download by removing its session, which also stops any pending retry.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.FileUtils
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import com.bd.ad.v.game.center.utils.AppUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 静默下载管理，按下载地址维护下载线程状态
 */
object SilentDownloadManager {

    private var urlThreadMap: ConcurrentHashMap<String, SilentDownloadSession> = ConcurrentHashMap(4)

    private var silentDownloadListener: SilentDownloadListener = object : SilentDownloadListener {
        override fun onFileReady(model: SilentDownloadModel, filePath: String) {
            VLog.d("【静默下载】", "onSuccess -> filePath = $filePath")
            removeUrlThread(model)
        }

        override fun onFail(model: SilentDownloadModel, errorCode: Int, errorMsg: String) {
            VLog.d("【静默下载】", "onError -> code = $errorCode, msg = $errorMsg")
            removeUrlThread(model)
        }

        override fun onFailWithSize(
            model: SilentDownloadModel,
            errorCode: Int,
            errorMsg: String,
            delay: Long
        ) {
            VLog.d(
                "【静默下载】",
                "onRetry -> code = $errorCode, msg = $errorMsg, delay: $delay"
            )
            // activate() is called before the retry is queued; downloadApk returns early while the
            // session's isActive is true, and the retry clears that flag first.
            urlThreadMap[model.downloadUrl.orEmpty()]?.activate()
            MainThreadHandler.getHandler().post {
                retryDownloadApk(errorCode, errorMsg, delay, model)
            }
        }
    }


    fun downloadApk(model: SilentDownloadModel, listener: SilentDownloadListener?) {
        VLog.i("【静默下载】", "downloadApk -> model:$model:")

        val downloadUrl = model.downloadUrl
        // With an empty URL, the caller gets onFail with code 10002 and no task starts.
        if (downloadUrl.isNullOrEmpty()) {
            VLog.i("【静默下载】", "download url is empty")
            listener?.onFail(model, 10002, "download url is empty")
            removeUrlThread(model)
            return
        }

        var threadState = urlThreadMap[downloadUrl]
        val silentDownloadTask = threadState?.callback
        // A session whose task is downloading, or whose isActive is set, is left alone. Otherwise
        // the session is reused without resetStatus, so its retry count carries over.
        if (silentDownloadTask != null) {
            if (silentDownloadTask.isDownloading()) {
                VLog.i("【静默下载】", "download already running")
                return
            }

            if (threadState!!.isActive) {
                VLog.i("【静默下载】", "download retry running")
                return
            }

        } else {
            // A new or leftover session without a task starts from resetStatus and enters the map
            // only once a task is created.
            if (threadState == null) {
                threadState = SilentDownloadSession()
            }
            threadState.resetStatus()
        }

        val handler = SilentDownloadHandlerFactory.getHandler(model.type)
        val targetFile = handler.getSilentDownloadFile(model)
        val fileSize = model.fileSize
        VLog.d("【静默下载】", "model file size = ${model.fileSize}")
        // A file that already holds exactly model.fileSize bytes counts as done: onFileReady fires
        // and no task runs.
        if (targetFile.exists() && FileUtils.getFileLength(targetFile) == fileSize) {
            VLog.w("【静默下载】", "download file finish")
            listener?.onFileReady(model, targetFile.absolutePath)
            removeUrlThread(model)
            return
        } else {

            val callback = SilentDownloadTask(
                model,
                targetFile,
                fileSize,
                listener,
                silentDownloadListener,
            )
            threadState.callback = callback
            // The session is stored before execute so that the task's callbacks can find it.
            urlThreadMap[downloadUrl] = threadState

            val threadPoolExecutor =
                VThreadExecutor.obtainIOExecutor("Silent_Download")
            threadPoolExecutor.execute(callback)
        }

    }


    // 下载失败重试机制
    private fun retryDownloadApk(
        code: Int,
        msg: String,
        delay: Long,
        model: SilentDownloadModel
    ) {
        // 取出当前url的下载线程
        val threadState = urlThreadMap[model.downloadUrl.orEmpty()]
        if (threadState == null) {
            VLog.i("【静默下载】", "retryDownloadApk -> 1ThreadState is removed.")
            return
        }

        val retryCount = threadState.status
        VLog.i("【静默下载】", "retryDownloadApk -> code: $code, msg: $msg, delay: $delay, 重试次数：$retryCount")
        // status is the retry count. At 3 or more, the error is reported and the session removed
        // instead of retrying; otherwise the count is incremented and the download restarts after
        // delay.
        if (retryCount >= 3) {
            threadState.reportError(model, code, msg)
            removeUrlThread(model)
            return
        }

        // 更新重试次数
        threadState.status = threadState.status + 1

        MainThreadHandler.getHandler().postDelayed({
            // 获取当前url对应的下载线程状态
            val downloadState = urlThreadMap[model.downloadUrl.orEmpty()]
            // The session is looked up again after the delay. If it was removed in the meantime,
            // the retry is dropped; otherwise the download restarts with the listener from the
            // previous task.
            if (downloadState != null) {
                VLog.i("【静默下载】", "retryDownloadApk -> 重试次数：$retryCount, model: $model")
                downloadState.isActive = false
                val listener = downloadState.callback?.listener
                downloadApk(model, listener)
            } else {
                VLog.i("【静默下载】", "retryDownloadApk -> 2ThreadState is removed.")
            }
        }, delay)
    }

    /**
     * 暂停静默下载
     */
    fun pauseDownload(model: SilentDownloadModel) {
        val threadState = urlThreadMap[model.downloadUrl.orEmpty()]
        threadState?.pause()
        removeUrlThread(model)
    }

    /**
     * 取消静默下载
     */
    fun cancelDownload(model: SilentDownloadModel) {
        val threadState = urlThreadMap[model.downloadUrl.orEmpty()]
        threadState?.pause()
        // Unlike pauseDownload, this also deletes the file at model.filePath, on an IO thread,
        // after the session is removed.
        removeUrlThread(model)
        // 删除下载文件
        AppUtils.runOnIoThread({
            FileUtils.deleteFile(model.filePath)
        }, "silent_download_manager_delete_file")
    }

    fun getDownloadedFileSize(model: SilentDownloadModel): Long {
        // Returns 0 when the model has no file path.
        return model.filePath?.let { FileUtils.getFileLength(File(it)) } ?: 0
    }

    // 设定下载速度
    fun setSpeedLimit(limitKbs: Int) {
        // Applies only to sessions that already hold a task; sessions added later are not updated
        // by this call.
        for (state in urlThreadMap.values) {
            state?.callback?.setSpeedLimit(limitKbs)
        }
    }

    private fun removeUrlThread(model: SilentDownloadModel) {
        urlThreadMap.remove(model.downloadUrl.orEmpty())
    }
}
