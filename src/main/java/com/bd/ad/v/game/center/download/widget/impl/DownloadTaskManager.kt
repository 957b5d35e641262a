/*
 * Runs file downloads so that callers asking for the same URL, directory and file name share one
 * download. A file that already exists and is not empty succeeds at once. Otherwise each caller
 * adds a callback, and only the first one builds a listener adapter and hands a
 * SimpleDownloadModel to SimpleDownloadManager. The shared maps are guarded by this object's
 * monitor. Listener events are posted to the main thread and sent to a snapshot of the callbacks.
 * Success or failure then drops both map entries, so a later call starts a new download.
 */
package com.bd.ad.v.game.center.download.widget.impl

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.downloadcenter.model.SimpleDownloadInfo
import com.bd.ad.v.game.center.downloadcenter.model.SimpleDownloadModel
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.File

object DownloadTaskManager {

    /**
     * A key here marks a download in flight for those params; the value receives its model later.
     */
    private val tasks = mutableMapOf<DownloadParams, TaskInfo>()
    /**
     * Every callback waiting on the same params; removed together with the task entry in
     * removeEntry.
     */
    private val callbacks = mutableMapOf<DownloadParams, MutableList<DownloadCallback>>()

    fun download(
        url: String, downloadDir: String, fileName: String, callback: DownloadCallback
    ) {
        // For example, "/sdcard/dl" and "a.apk" give "/sdcard/dl/a.apk".
        val path = downloadDir + File.separator + fileName
        val file = File(path)
        // This callback runs on the caller's thread, and nothing is registered in either map.
        if (file.exists() && file.isFile && file.length() > 0) {
            callback.onSucceed()
            return
        }

        val params = DownloadParams(url, downloadDir, fileName)
        // The callback is added and the task checked under one lock, so two concurrent first calls
        // cannot both start a download.
        synchronized(this) {
            var list = callbacks[params]
            if (list == null) {
                list = mutableListOf<DownloadCallback>()
                callbacks[params] = list
            }
            list.add(callback)

            // A task for these params is already running; it will notify the new callback too
            if (tasks.containsKey(params)) {
                return
            }

            // The params are claimed with a null model before the lock is released, so later
            // callers join this task instead of starting another.
            val taskInfo = TaskInfo(null)
            tasks[params] = taskInfo
        }

        // Each lambda's value is the Boolean from post, which matches the adapter's function
        // types.
        val onFailure = { code: Int, msg: String ->
            MainThreadHandler.getHandler().post {
                // The callbacks are copied under the lock and called outside it, so user code
                // never runs while holding the monitor.
                val list = mutableListOf<DownloadCallback>()
                synchronized(DownloadTaskManager) {
                    val tmp = callbacks[params]
                    if (tmp != null) {
                        list += tmp
                    }
                }
                for (it in list) {
                    it.onFailed(code, msg)
                }
                // Clearing the entries after a failure lets the next download call with these
                // params retry.
                removeEntry(params)
            }
        }
        val onSuccess = {
            MainThreadHandler.getHandler().post {
                val list = mutableListOf<DownloadCallback>()
                synchronized(DownloadTaskManager) {
                    val tmp = callbacks[params]
                    if (tmp != null) {
                        list += tmp
                    }
                }
                for (it in list) {
                    it.onSucceed()
                }
                removeEntry(params)
            }
        }
        // Progress only notifies callbacks and removes no entries, so waiters stay registered.
        val onProgress = { progress: Int ->
            MainThreadHandler.getHandler().post {
                val list = mutableListOf<DownloadCallback>()
                synchronized(DownloadTaskManager) {
                    val tmp = callbacks[params]
                    if (tmp != null) {
                        list += tmp
                    }
                }
                for (it in list) {
                    it.onProgress(progress)
                }
            }
        }
        val downloadListener = DownloadListenerAdapter(onFailure, onSuccess, onProgress)
        val downloadInfo = SimpleDownloadInfo().apply {
            this.url = params.url
            this.downloadDir = downloadDir
            this.fileName = fileName
            this.downloadListener = downloadListener
        }
        val downloadModel = SimpleDownloadModel(downloadInfo)
        // A safe call, because the entry may already have been removed by a quick success or
        // failure.
        synchronized(this) { tasks[params]?.downloadModel = downloadModel }

        // The model is handed over last, once the listener and the TaskInfo entry exist.
        SimpleDownloadManager.getInstance().onModelUpdated(downloadModel)
    }

    /**
     * Uses the same monitor as the synchronized(this) and synchronized(DownloadTaskManager)
     * blocks.
     */
    @Synchronized
    private fun removeEntry(params: DownloadParams) {
        tasks.remove(params)
        callbacks.remove(params)
    }

    /**
     * Translates downloader events into the three lambdas. Prepare and start only log.
     */
    class DownloadListenerAdapter(
        private val onFailure: (Int, String) -> Boolean,
        private val onSuccess: () -> Boolean,
        private val onProgress: (Int) -> Boolean
    ) : NoOpDownloadListener() {

        override fun onPause(entity: DownloadInfo?) {
            VLog.d("Downloader", "onPause: $entity")
            super.onPause(entity)
            // A pause counts as a failure with code -1, so waiters get onFailed and the entry is
            // cleared.
            onFailure(-1, "onPause")
        }

        override fun onCanceled(entity: DownloadInfo?) {
            VLog.d("Downloader", "onCanceled: $entity")
            super.onCanceled(entity)
            onFailure(-1, "取消")
        }

        override fun onFailed(entity: DownloadInfo?, e: BaseException?) {
            VLog.d("Downloader", "onFailed: $entity,e=${e?.message}")
            super.onFailed(entity, e)
            // A null exception is reported with code -1 because it has no error code to pass on.
            if (e == null) {
                onFailure(-1, "非法异常")
            } else {
                onFailure(e.errorCode, e.errorMessage)
            }
        }

        override fun onSuccessed(entity: DownloadInfo?) {
            VLog.d("Downloader", "onSuccessed: $entity")
            super.onSuccessed(entity)
            onSuccess()
        }

        override fun onProgress(entity: DownloadInfo?) {
            super.onProgress(entity)
            // A null entity sends no progress.
            entity?.let {
                onProgress(it.downloadProcess)
            }
        }

        override fun onPrepare(entity: DownloadInfo?) {
            VLog.d("Downloader", "onPrepare: $entity")
            super.onPrepare(entity)
        }

        override fun onStart(entity: DownloadInfo?) {
            VLog.d("Downloader", "onStart: $entity")
            super.onStart(entity)
        }
    }
}
