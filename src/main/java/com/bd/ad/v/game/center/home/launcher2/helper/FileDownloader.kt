/*
 * Downloads a URL into a file, blocking the calling thread on a synchronous OkHttp call. download
 * checks both arguments and prepares the target by creating missing parent directories and
 * replacing any existing file with a new empty one. It then streams the response body into that
 * file in 2048-byte chunks. Results come back through onSuccess with the absolute path, or through
 * onError with a message, not through a return value.
 */
package com.bd.ad.v.game.center.home.launcher2.helper

import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.common.utility.io.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 文件下载工具
 */
object FileDownloader {
    /**
     * Each failed check calls onError and returns before any request is made; a null onError makes
     * failures silent.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun download(
        url: String?,
        path: String?,
        onSuccess: ((String) -> Unit)?,
        onError: ((err: String) -> Unit)?,
    ) {
        if (url.isNullOrEmpty()) {
            onError?.invoke("param url is null or empty")
            return
        }
        if (path.isNullOrEmpty()) {
            onError?.invoke("param path is null or empty")
            return
        }
        val file = File(path)
        val parentFile = file.parentFile
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            onError?.invoke("can not mkdir '$parentFile'")
            return
        }
        // An existing file is deleted and recreated so the download never appends to old content;
        // if copying fails later, the partly written file stays at path.
        if (file.exists()) {
            if (!file.delete()) {
                onError?.invoke("file exist and can not delete it '$path'")
                return
            }
        }
        if (!file.createNewFile()) {
            onError?.invoke("file can not be created '$path'")
            return
        }
        val request: Request = Request.Builder().url(url).build()
        // A new client is built on every call, with 2-second connect, write and read timeouts; the
        // read timeout applies to each read, not to the whole transfer.
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .build()
        try {
            okHttpClient.newCall(request).execute()?.apply {
                // For a non-success status, the body is closed and the code is reported; for
                // example, a 404 gives "response code is 404".
                if (!isSuccessful) {
                    body()?.close()
                    onError?.invoke("response code is ${code()}")
                    return
                }
                body()?.also { responseBody ->
                    var inputStream: InputStream? = null
                    var fos: FileOutputStream? = null
                    try {
                        inputStream = responseBody.byteStream()
                        fos = FileOutputStream(file)
                        val buf = ByteArray(2048)
                        // Copies until read returns -1 at end of stream; each write uses hadRead,
                        // so a short last chunk, for example 500 of 2048 bytes, writes only those
                        // 500.
                        var hadRead = inputStream.read(buf)
                        while (hadRead != -1) {
                            fos!!.write(buf, 0, hadRead)
                            hadRead = inputStream.read(buf)
                        }
                        // onSuccess runs inside the try, before the finally block flushes and
                        // closes the streams.
                        if (onSuccess != null) {
                            onSuccess(file.absolutePath)
                        }
                    } catch (e: Exception) {
                        onError?.invoke("exception on output:${e.message}")
                    } finally {
                        // A flush failure is only logged; both streams are still closed
                        // afterwards.
                        try {
                            fos?.flush()
                        } catch (e: Exception) {
                            VLog.d(
                                "DownloadUtil",
                                "downloadFile: ${e.message}"
                            )
                        }
                        IOUtils.close(fos)
                        IOUtils.close(inputStream)
                    }
                } ?: kotlin.run {
                    onError?.invoke("response body is null")
                }
            } ?: kotlin.run {
                onError?.invoke("response is null")
            }
        } catch (e: Exception) {
            // The outer catch turns request failures such as timeouts into onError messages.
            onError?.invoke("exception on download:${e.message}")
        }
    }

}
