/*
 * Downloads a URL to dir/name and merges concurrent requests for the same url, dir and name into
 * one task. download registers each listener in maps keyed by DownloadParams. Only the first
 * caller for those params does the transfer, on its own thread: saveStream writes a .tmp file,
 * which is then renamed to the final name. Every registered listener then gets onSuccess or
 * onFailure, and the entry is removed. awaitDownload turns this into a suspending true/false
 * result, and cancel drops an entry.
 */
package com.ss.ugc.android.editor.base.download

import com.ss.ugc.android.editor.base.EditorHolder
import com.ss.ugc.android.editor.base.network.DownloadRequest
import com.ss.ugc.android.editor.core.utils.EditorLog
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.resume

object DownloadManager {
    private const val TAG = "DownloadManager"
    /**
     * Both maps are guarded by the object's monitor; a key present in tasks means a transfer is
     * running.
     */
    private val tasks = mutableMapOf<DownloadParams, TaskInfo>()
    private val listeners = mutableMapOf<DownloadParams, MutableList<DownloadListener>>()

    fun download(url: String, dir: String, name: String, listener: DownloadListener) {
        val path = dir + File.separator + name
        // An existing non-empty file counts as done, and the listener is told at once without
        // being registered. A partial download never matches, because it keeps the .tmp name until
        // renamed.
        if (File(path).run { isFile && exists() && length() > 0 }) {
            return listener.onSuccess()
        }

        val params = DownloadParams(url, dir, name)
        synchronized(this) {
            listeners.getOrPut(params) { mutableListOf() }.add(listener)
            // A later caller with equal params only joins the listener list, and the first
            // caller's thread notifies it. Progress reaches only the first caller's listener, the
            // one handed to saveStream.
            if (tasks.containsKey(params)) return

            val task = TaskInfo()
            tasks[params] = task
        }

        // Listeners are copied under the lock and called outside it, so callbacks run without
        // holding the monitor. Only after that is the entry removed.
        val failure = {
            val list = mutableListOf<DownloadListener>()
            synchronized(this) {
                listeners[params]?.run(list::addAll)
            }
            list.forEach(DownloadListener::onFailure)
            removeTask(params)
        }
        val success = {
            val list = mutableListOf<DownloadListener>()
            synchronized(this) {
                listeners[params]?.run(list::addAll)
            }
            list.forEach(DownloadListener::onSuccess)
            removeTask(params)
        }

        try {
            val response = EditorHolder.editorGlobals.getEnvironment().network.download(DownloadRequest(url))
            if (response?.isSuccessful == true) {
                val tempFile = response.run { saveStream(stream, "$path.tmp", length, listener) }
                if (tempFile != null && tempFile.renameTo(File(path))) {
                    success()
                } else {
                    EditorLog.log(TAG, "download failed: $url")
                    failure()
                }
            } else {
                failure()
            }
        } catch (e: Exception) {
            EditorLog.log(TAG, "download failed: $url\n$e")
            failure()
        }
    }

    suspend fun awaitDownload(url: String, path: String, name: String, onProgressing: ((Int) -> Unit)? = null) =
        suspendCancellableCoroutine<Boolean> { cot ->
            cot.invokeOnCancellation { cancel(url, path, name) }

            download(url, path, name, object : DownloadListener {
                override fun onSuccess() {
                    cot.resume(true)
                }

                override fun onProgress(progress: Int) {
                    onProgressing?.invoke(progress)
                }

                override fun onFailure() {
                    cot.resume(false)
                }
            })

        }


    @Synchronized
    private fun removeTask(params: DownloadParams) {
        tasks.remove(params)
        listeners.remove(params)
    }

    @Synchronized
    fun cancel(url: String, dir: String, name: String) {
        val params = DownloadParams(url, dir, name)
        listeners.remove(params)
        tasks.remove(params)?.canceled = true
    }

    fun saveStream(stream: InputStream?, path: String?, length: Long, listener: DownloadListener?): File? {
        var saveFile: File? = null
        var out: FileOutputStream? = null
        try {
            saveFile = File(path)
            out = FileOutputStream(saveFile)
            val bf = ByteArray(4096)
            var len: Int
            var lenCount = 0
            while (stream!!.read(bf).also { len = it } != -1) {
                lenCount += len
                // Progress is sent only while fewer bytes than length have arrived and length is
                // positive, so 100 is never reported here. With length 10000, the first 4096-byte
                // read gives 40.
                if (listener != null && lenCount < length && length > 0) {
                    listener.onProgress((lenCount * 1.0f / length * 100).toInt())
                }
                out.write(bf, 0, len)
            }
        } catch (e: IOException) {
            EditorLog.logException(TAG, e)
            // The partial temp file is deleted before the exception propagates to the caller.
            deleteFile(path)
            throw e
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                EditorLog.logException(TAG, e)
            }
            try {
                out?.close()
            } catch (e: IOException) {
                EditorLog.logException(TAG, e)
            }
        }
        return saveFile
    }

    /**
     * Returns false when path is null or the file is missing or not writable; otherwise it returns
     * the result of delete.
     */
    private fun deleteFile(path: String?): Boolean {
        var result = false
        path?.let {
            val file = File(path)
            if (file.exists() && file.canWrite()) {
                return file.delete()
            }
        }
        return result
    }
}
