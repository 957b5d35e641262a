/*
 * Downloads one file in the background, resuming from however many bytes the local file already
 * holds. run checks the URL and creates the file, takes the existing length as the start offset,
 * asks a header connection for the content length, then sends a ranged OkHttp request and streams
 * the body into a RandomAccessFile at that offset. Along the way it checks Wi-Fi for
 * operation-type models, free storage and the status code, throttles by sleeping, and reports
 * start, progress, completion, hard failures and retryable failures to a primary and an optional
 * secondary listener. The volatile downloading flag is shared with callers of stopDownloading or
 * cancel; once it is false, the read loop stops at its next chunk and listener.onStart is called
 * instead of a failure.
 */
package com.bd.ad.v.game.center.download.silent

import android.os.SystemClock
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.applog.StorageEventLog
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.FileUtils
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import com.bytedance.ad.videotool.upgrade.NetworkTypeChecker
import com.bytedance.common.utility.io.IOUtils
import com.ss.android.socialbase.downloader.network.connectionpool.FakeDownloadHeadHttpConnection
import com.ss.android.socialbase.downloader.utils.DownloadUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * 一个下载任务
 */
class SilentDownloadTask(
    private val model: SilentDownloadModel,
    private val file: File,
    @Volatile private var fileSize: Long,
    val listener: SilentDownloadListener?,
    private val secondaryListener: SilentDownloadListener?,
) :
    Runnable {
    /**
     * Nullable; run dereferences it with !! only after checkPreconditions has rejected a null or
     * empty value.
     */
    private val url = model.downloadUrl

    @Volatile
    private var progress: Long = 0

    /**
     * Starts at -1, so the first real percent is reported; while fileSize is -1 the percent stays
     * -1 and nothing is reported.
     */
    @Volatile
    private var lastPercent = -1
    private var refreshCounter = 1 // 进度上报计数器
    /**
     * Throttle rate in bytes per millisecond, because the loop divides a byte count by it to get
     * milliseconds; 512 allows about 512,000 bytes per second.
     */
    private var speedLimit = 512 * 1
    /**
     * Bytes to read before the loop measures and throttles: 512 * 100 / 2 = 25600 by default.
     */
    private var speedLimitPreSecond = speedLimit * 100 / 2
    @Volatile
    private var downloading = true

    // 从已存在的文件中恢复下载进度
    private fun initProgress() {
        // An existing file's length becomes the resume offset, so a partial file continues where
        // it ended.
        progress = if (file.exists()) FileUtils.getFileSize(file) else 0L
        VLog.d(TAG, "init -> progress = $progress, fileSize = $fileSize")
    }

    @Synchronized
    fun isDownloading(): Boolean {
        return downloading
    }

    /**
     * Only clears the flag; the loop notices at its next chunk and closes its streams in
     * downloadFile's finally block.
     */
    fun stopDownloading() {
        downloading = false
    }

    fun cancel() {
        stopDownloading()
    }

    /**
     * Takes bytes per second and stores bytes per millisecond; for 1,000,000 the rate becomes 1000
     * and the throttle window 1000 * 50 = 50000 bytes.
     */
    fun setSpeedLimit(speedLimit: Int) {
        this.speedLimit = speedLimit / 1000
        this.speedLimitPreSecond = this.speedLimit * 50
    }

    override fun run() {
        if (checkPreconditions()) return
        initProgress()
        // The header request comes first so the total length is known before the ranged body
        // request; its failure is retryable code 10011 after 3000 ms.
        requestHeaders(
            url!!,
            { headers ->
                val contentLength = parseContentLength(headers)
                VLog.i(TAG, "contentLength: $contentLength")
                downloadFile(contentLength)
            },
            { e ->
                onRetry(
                    10011,
                    "fetch header info error , msg : ${e.message}",
                    3000
                )
            })

    }

    /**
     * Matches the header name case-insensitively and returns the first hit; a null or empty map, a
     * missing header or a non-numeric value all give 0.
     */
    private fun parseContentLength(headers: Map<String, String>?): Long {
        if (headers != null && !headers.isEmpty()) {
            try {
                for ((key, value) in headers) {
                    if ("content-length".equals(key, true)) {
                        return value.toLong()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0L
    }

    private fun requestHeaders(
        url: String,
        onSuccess: (Map<String, String>?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val headConnection = try {
            FakeDownloadHeadHttpConnection(
                url,
                DownloadUtils.addRangeHeader(null, null, 0, 0),
                0
            )
        } catch (e: Exception) {
            onError.invoke(e)
            return
        }
        try {
            headConnection.execute()
            val headers: Map<String, String>? = headConnection.getResponseHeaders()
            onSuccess.invoke(headers)
        } catch (e: Exception) {
            onError.invoke(e)
        } finally {
            // Cancelling releases the connection whatever execute did; any failure here is ignored
            // so it cannot replace the real outcome.
            try {
                headConnection.cancel()
            } catch (e: Throwable) {
            }
        }
    }

    private fun downloadFile(contentLength: Long) {
        var input: InputStream? = null
        var out: RandomAccessFile? = null
        var response: Response? = null
        try {
            VLog.i(TAG, "start pos: $progress")
            // Mode rwd writes each change to the file's content synchronously; seeking to progress
            // makes new bytes follow the kept ones.
            out = RandomAccessFile(file, "rwd")
            out.seek(progress)
            val request: Request = Request.Builder()
                .url(url!!)
                .addHeader("Range", buildRangeHeader(contentLength))
                .addHeader("Accept-Encoding", "identity")
                .build()
            val client = buildClient()
            response = client.newCall(request).execute()

            updateFileSize(contentLength, response)

            VLog.d(TAG, "onDownloadStart -> filePath = ${file.absolutePath}, fileSize = $fileSize")
            // Despite its name this is the start notification; the last argument is true only when
            // nothing was kept from an earlier run.
            listener?.onSuccess(
                model,
                file.absolutePath,
                fileSize,
                progress == 0L
            )

            // 先检查网络环境是否符合要求
            if (model.isOperationType()) {
                if (!NetworkTypeChecker.isWifi(VApplication.getContext())) {
                    VLog.i(TAG, "not wifi，can not silent download")
                    onError(10001, "not wifi，can not silent download")
                    return
                }
            }

            // 检查一下存储空间剩余
            val storageInfo: StorageEventLog.StorageInfo = StorageEventLog.getStorageInfo()
            SilentDownloadEvents.reportStorage(storageInfo, this.model, fileSize)

            // Compares the whole file size, not the remaining bytes, with free space: a 1 GB file
            // with 600 MB already kept still needs 1 GB free.
            if (fileSize > storageInfo.totalRemainSpace) {
                onError(
                    10010,
                    "no enough space, fileSize $fileSize and totalRemainSpace ${storageInfo.totalRemainSpace}"
                )
                return
            }

            val statusCode = response?.code() ?: -1
            VLog.i(TAG, "code : $statusCode")
            // Any status but 200 or 206, or -1 when there is no response, is a retryable failure
            // carrying that status as its code.
            if (statusCode != 200 && statusCode != 206) {
                onRetry(statusCode, "response code is $statusCode", 3000)
                return
            }
            // A 200 answer carries the whole body from byte 0, so kept bytes are discarded.
            if (statusCode == 200 && progress > 0) {
                progress = 0L
                out.setLength(0)
                out.seek(0)
                // Recomputed with progress now 0, so a size taken from the response header is no
                // longer offset by the discarded bytes.
                updateFileSize(contentLength, response)
            }
            // 获取body
            input = response.body()?.byteStream()
            if (input == null) {
                onRetry(10003, "input stream is null.", 3000)
                return
            }
            if (checkPaused()) return
            val buffer = ByteArray(1024 * 32)
            var len: Int

            var speedStartTime = SystemClock.elapsedRealtime()
            var speedEndTime: Long
            var specialTime: Long // 特定下载的limit时间（ms）
            var nBytesForSpeed = 0L // 累计下载量
            // 根据流读取文件
            while (input.read(buffer).also { len = it } != -1) {
                if (checkPaused()) return
                if (!file.exists()) {
                    VLog.i(TAG, "文件找不到了，呜呜呜")
                    onRetry(10004, "file delete when download", 1000)
                    return
                }
                val silentHandler = SilentDownloadHandlerFactory.getHandler(model.type)
                // When the handler for the model's type judges the file nearly done, the loop
                // exits without writing this chunk and the file is still reported ready.
                if (silentHandler.isAlmostComplete(model, fileSize, progress, len.toLong())) break
                // 将数据写入文件
                out.write(buffer, 0, len)
                progress += len.toLong()
                nBytesForSpeed += len.toLong()
                reportProgress(progress)

                // 限速
                if (nBytesForSpeed > speedLimitPreSecond) {
                    specialTime = nBytesForSpeed / speedLimit
                    speedEndTime = SystemClock.elapsedRealtime()
                    val sleepTime = specialTime - (speedEndTime - speedStartTime)
                    if (sleepTime > 0) {
                        try {
                            Thread.sleep(sleepTime)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    speedStartTime = SystemClock.elapsedRealtime()
                    nBytesForSpeed = 0L
                }
            }
            VLog.i(TAG, "下载完成")
            onSuccess()
        } catch (e: Exception) {
            VLog.e(TAG, "run: download error", e)
            onRetry(10005, "$e", 3000)
        } finally {
            IOUtils.close(input)
            IOUtils.close(out)
            response?.close()

            VLog.i(TAG, "线程执行完毕")
        }
    }

    /**
     * A header length from the earlier request wins; otherwise the response length is added to
     * progress because a ranged answer holds only the rest, e.g. 4000 kept plus 6000 gives 10000.
     * A missing or non-numeric header leaves fileSize unchanged.
     */
    private fun updateFileSize(contentLength: Long, response: Response?) {
        if (contentLength > 0) {
            fileSize = contentLength
        } else if (response != null) {
            val contentLengthStr = response.header("content-length")
            contentLengthStr?.toLongOrNull()?.let { fileSize = it + progress }
        }
        VLog.i(TAG, "file size : $fileSize")
    }

    // 如果指定了contentLength，就修正一下
    private fun buildRangeHeader(contentLength: Long) =
         if (contentLength <= 0) "bytes=$progress-" else "bytes=$progress-$contentLength"

    /**
     * Returns true when the task must stop, after reporting why: an empty URL is hard error 10002,
     * a false result from directory or file creation is retryable, and an exception from
     * createNewFile is hard error 10007.
     */
    private fun checkPreconditions(): Boolean {
        if(url.isNullOrEmpty()) {
            onError(10002, "download url is empty")
            return true
        }

        // 创建目录
        if (!file.exists()) {
            val parentFile = file.parentFile
            if (!(parentFile.exists() || parentFile.mkdirs())) {
                onRetry(10006, "can not create file dir", 1000)
                return true
            }
            try {
                if (!file.createNewFile()) {
                    onRetry(10007, "can not create file", 1000)
                    return true
                }
            } catch (e: Exception) {
                VLog.e(TAG,"can not create file", e)
                onError(10007, "can not create file")
                return true
            }
        }
        return false
    }

    // 检测暂停
    private fun checkPaused(): Boolean {
        // A stopped task reports listener.onStart rather than a failure, and the secondary
        // listener is not told.
        if (!downloading) {
            VLog.d(TAG, "onDownloadPause -> ")
            listener?.onStart(model)
            return true
        }
        return false
    }

    // 上报进度
    private fun reportProgress(total: Long) {
        // The counter cycles from 2 up to 199 and back to 1; percent uses Long arithmetic, e.g.
        // 1500 of 4000 bytes gives 37.
        refreshCounter++
        val percent = if (fileSize == -1L) -1 else (100 * total / fileSize).toInt() // 进度百分比
        if (refreshCounter >= 200) refreshCounter = 1
        if (percent != lastPercent) {
            lastPercent = percent
            VLog.d(
                TAG,
                "onProgress -> progress = $total, max = $fileSize, percent = $percent"
            )

            listener?.onProgress(model, total, fileSize, percent)
        }
    }

    private fun onSuccess() {
        downloading = false
        VLog.d(TAG, "onSuccess -> filePath = ${file.absolutePath}")
        listener?.onFileReady(model, file.absolutePath)
        secondaryListener?.onFileReady(model, file.absolutePath)
    }

    private fun onError(code: Int, msg: String) {
        VLog.e(TAG, "onError: code=$code, msg=$msg")
        downloading = false
        listener?.onFail(model, code, msg)
        secondaryListener?.onFail(model, code, msg)
    }

    /**
     * A retry is reported once: if the flag is already false, after a stop or an earlier failure,
     * only listener.onStart runs; otherwise both listeners get the code, message and delay.
     */
    private fun onRetry(code: Int, msg: String, delay: Long) {
        VLog.e(TAG, "onRetry: code=$code, msg=$msg, delay: $delay, isDownloading: $downloading")
        if (!downloading) {
            listener?.onStart(model)
            return
        }
        downloading = false
        listener?.onFailWithSize(model, code, msg, delay)
        secondaryListener?.onFailWithSize(model, code, msg, delay)

    }

    /**
     * The elapsed time is logged in finally, so failed calls are timed too; IOExceptions are
     * logged and rethrown.
     */
    object LoggingInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val requestUrl: String = request.url()?.toString() ?: "null"
            val t1 = SystemClock.elapsedRealtime()
            VLog.i(TAG, "Sending request $requestUrl")
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                VLog.e(TAG, "Sending request $requestUrl", e)
                throw e
            } finally {
                val t2 = SystemClock.elapsedRealtime()
                VLog.i(TAG, "Received response for $requestUrl in ${t2 - t1}ms")
            }
        }
    }

    /**
     * A new client per download, HTTP/1.1 only, retrying on connection failure, with 30 s to
     * connect and 60 s per read or write.
     */
    private fun buildClient(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .addInterceptor(LoggingInterceptor)
            .build()
    }

    companion object {
        private const val TAG = "【静默下载】"
    }
}
