/*
 * Fetches, downloads and unpacks a bundle of native library files for the video editor. fetchSo
 * first checks the shutdown flag and the local cache, then asks the backend for the latest bundle
 * info; SoInfoCallback either uses the files already on disk or downloads a zip and verifies and
 * unpacks it on an IO thread. Every outcome reaches the caller through MainThreadCallback, so
 * caller callbacks run on the main looper. A preload started by startPreload reports to
 * CallbackDispatcher, and later fetchSo callers can join its listener list. Overlapping downloadSo
 * calls share one download: downloadModel marks it active and pendingCallbacks holds all of its
 * waiters.
 */
package com.bd.ad.v.game.center.videoeditor.sodownloader

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.download.DownloadWidgetProvider
import com.bd.ad.v.game.center.downloadcenter.model.SimpleDownloadInfo
import com.bd.ad.v.game.center.downloadcenter.model.SimpleDownloadModel
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

object EditSdkSoUpdater {

    /** 后端下发删除so后置为true，此后直接回调关闭 */
    private var soReady = false

    /** 本地so已校验或解压完成，可直接使用 */
    private var hasCachedSo = false

    /** 当前是否在下发url，下载so的状态 */
    private var preloading = false

    /** so是否下载成功的状态 */
    private var preloadSucceeded = false

    /**
     * Non-null while a download started by downloadSo is running; SoDownloadListener sets it back
     * to null on success, failure, pause or cancel.
     */
    private var downloadModel: SimpleDownloadModel? = null

    private val fileManager = EditSdkSoStoreManager()

    /**
     * Waiters of the current download; each terminal event copies the list, clears it, then
     * notifies the copy.
     */
    private val pendingCallbacks = mutableListOf<SoDownloadCallback>()

    /**
     * Receives the preload's events, updates the preload flags and forwards each event to the
     * callbacks that fetchSo attached.
     */
    private val preloadDispatcher = CallbackDispatcher()

    /**
     * Called when the backend returns no bundle data; from then on every fetchSo gets onShutDown
     * and makes no request.
     */
    fun markSoReady() {
        soReady = true
        fileManager.clearCache()
    }


    /**
     * preloadSucceeded is also set by a shutdown, so once the backend withdraws the bundle,
     * preload never requests again.
     */
    fun startPreload() {
        VLog.d("EditSdkSoUpdater", "preload 开始请求下发so")
        if (preloading) {
            VLog.d("EditSdkSoUpdater", "已经在预加载中了，return")
            return
        }
        if (preloadSucceeded) {
            VLog.d("EditSdkSoUpdater", "预加载成功了，return")
            return
        }
        preloading = true
        fetchSo(preloadDispatcher)
    }

    fun isPreloading(): Boolean {
        return preloading
    }



    /**
     * Checks run in this order: shutdown, usable cache, joining a running preload, then a network
     * request.
     */
    fun fetchSo(outerCallback: SoLoadCallback) {
        val mainCallback = MainThreadCallback(outerCallback)
        if (soReady) {
            mainCallback.onShutDown()
            return
        }
        // hasCachedSo alone is not enough; the cache is used only if the store still lists files
        // on disk.
        if (hasCachedSo && fileManager.listSoFiles().isNotEmpty()) {
            mainCallback.onLocalSoLoaded(fileManager.listSoFiles())
            return
        }
        // 正在 preload，绑定到现有下载队列
        if (downloadModel != null && preloading && outerCallback !== preloadDispatcher) {
            VLog.d("EditSdkSoUpdater", "使用预加载so回调")
            // Called directly on the caller's thread, because the preload has already sent its own
            // download-start event.
            outerCallback.onDownloadStart()
            preloadDispatcher.listeners.add(outerCallback)
            return
        }
        VLog.d("EditSdkSoUpdater", "开始请求下发so")
        // Both subscription and observation run on IO threads, so SoInfoCallback runs off the main
        // thread and relies on MainThreadCallback for delivery.
        VHttpUtils.create(API::class.java)
            .getEditSdkLatestSo(false)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(SoInfoCallback(mainCallback))
    }

    /**
     * The callback is added before the download starts, so it is in the list when the listener
     * fires.
     */
    fun downloadSo(downloadInfo: EditSdkSoDownloadInfo, callback: SoDownloadCallback) {
        if (downloadModel != null) {
            VLog.d("EditSdkSoUpdater", "正在下载so文件，skip")
            pendingCallbacks.add(callback)
            return
        }
        pendingCallbacks.add(callback)
        // Deleting the whole store directory removes any old zip and unpacked files before a fresh
        // download.
        fileManager.getEditSoDir().deleteRecursively()
        val downloadWidget = DownloadWidgetProvider.getDownloadWidget()
        val simpleInfo = SimpleDownloadInfo()
        simpleInfo.downloadDir = fileManager.getEditSoDir().absolutePath
        simpleInfo.fileName = fileManager.getZipFile().name
        simpleInfo.url = downloadInfo.url
        // The listener keeps simpleInfo so it can rebuild the output file path on success.
        simpleInfo.downloadListener = SoDownloadListener(simpleInfo)
        val downloadModel = SimpleDownloadModel(simpleInfo)
        this.downloadModel = downloadModel
        downloadWidget.onModelUpdated(downloadModel)
    }

    interface SoDownloadCallback {
        fun onSoProgress(info: DownloadInfo?)
        fun onSoSuccess(file: File, downloadInfo: DownloadInfo?)
        fun onSoFailed(code: Int, message: String)
    }

    /**
     * Each event is posted to a main-looper Handler, so the wrapped callback runs later on the
     * main thread in posting order, and the caller returns at once.
     */
    private class MainThreadCallback(private val proxy: SoLoadCallback) : SoLoadCallback {
        private val mainHandler = Handler(Looper.getMainLooper())
        override fun onLocalSoLoaded(soFiles: List<File>) {
            mainHandler.post { proxy.onLocalSoLoaded(soFiles) }
        }

        override fun onDownloadStart() {
            mainHandler.post { proxy.onDownloadStart() }
        }

        override fun onDownloadSuccess(file: File, info: DownloadInfo?) {
            mainHandler.post { proxy.onDownloadSuccess(file, info) }
        }

        override fun notifySuccess(info: DownloadInfo?) {
            mainHandler.post { proxy.notifySuccess(info) }
        }

        override fun notifyFailure(code: Int, message: String) {
            mainHandler.post { proxy.notifyFailure(code, message) }
        }

        override fun onUnzipSuccess(soFiles: List<File>) {
            mainHandler.post { proxy.onUnzipSuccess(soFiles) }
        }

        override fun onUnzipFailed(code: Int, message: String) {
            mainHandler.post { proxy.onUnzipFailed(code, message) }
        }

        override fun onShutDown() {
            mainHandler.post { proxy.onShutDown() }
        }
    }

    /**
     * preloading is cleared on every terminal event. preloadSucceeded is set only on local load,
     * unzip success or shutdown, so after a failure startPreload can try again.
     */
    class CallbackDispatcher : SoLoadCallback {
        val listeners = CopyOnWriteArrayList<SoLoadCallback>()

        override fun onLocalSoLoaded(soFiles: List<File>) {
            VLog.d("EditSdkSoUpdater", "preload onLocalSoLoaded")
            preloading = false
            preloadSucceeded = true
            listeners.forEach { it.onLocalSoLoaded(soFiles) }
        }

        override fun onDownloadStart() {
            VLog.d("EditSdkSoUpdater", "preload onStartDownloadSo")
            listeners.forEach { it.onDownloadStart() }
        }

        override fun onDownloadSuccess(file: File, info: DownloadInfo?) {
            VLog.d("EditSdkSoUpdater", "preload onDownloadSoSuccess")
            // Cleared before unpacking ends, so a fetchSo during the unpack runs its own request
            // rather than joining.
            preloading = false
            listeners.forEach { it.onDownloadSuccess(file, info) }
        }

        /**
         * Through SoInfoCallback, this event carries download progress, not completion.
         */
        override fun notifySuccess(info: DownloadInfo?) {
            VLog.d("EditSdkSoUpdater", "preload onDownloadSoProgress")
            listeners.forEach { it.notifySuccess(info) }
        }

        override fun notifyFailure(code: Int, message: String) {
            VLog.d("EditSdkSoUpdater", "preload onDownloadSoFail")
            preloading = false
            listeners.forEach { it.notifyFailure(code, message) }
        }

        override fun onUnzipSuccess(soFiles: List<File>) {
            VLog.d("EditSdkSoUpdater", "preload onUnZipSoSuccess")
            preloading = false
            preloadSucceeded = true
            listeners.forEach { it.onUnzipSuccess(soFiles) }
        }

        override fun onUnzipFailed(code: Int, message: String) {
            VLog.d("EditSdkSoUpdater", "preload onUnZipSoFail")
            preloading = false
            listeners.forEach { it.onUnzipFailed(code, message) }
        }

        override fun onShutDown() {
            VLog.d("EditSdkSoUpdater", "preload onEditSoShutDown")
            preloading = false
            preloadSucceeded = true
            listeners.forEach { it.onShutDown() }
        }
    }

    private class SoInfoCallback(private val mainCallback: MainThreadCallback) :
        BaseObserver<WrapperResponseModel<EditSdkSoDownloadInfo>>() {
        override fun onSuccess(response: WrapperResponseModel<EditSdkSoDownloadInfo>) {
            // Null data means the backend has withdrawn the bundle: the store is cleared and the
            // caller shut down.
            val info = response.data
            if (info == null) {
                VLog.d("EditSdkSoUpdater", "后端返回删除so")
                markSoReady()
                mainCallback.onShutDown()
                return
            }
            // Missing url or md5 is reported as failure code -1 through onFail.
            if (TextUtils.isEmpty(info.url) || TextUtils.isEmpty(info.md5)) {
                onFail(-1, "后端返回url/md5 为null")
                return
            }

            // The store manager compares the reply with local files to decide whether a download
            // is needed.
            if (fileManager.needDownload(info)) {
                mainCallback.onDownloadStart()
                downloadSo(info, object : SoDownloadCallback {
                    override fun onSoSuccess(
                        file: File,
                        d: DownloadInfo?
                    ) {
                        // The file is handled on an IO executor; onDownloadSuccess is posted
                        // before verification begins.
                        VThreadExecutor
                            .obtainIOExecutor("EditSdkSoUpdater.download.onSuccess")
                            .execute {
                                mainCallback.onDownloadSuccess(file, d)
                                val startTime = System.currentTimeMillis()
                                val error = fileManager.verifyAndUnpack(
                                    info.md5
                                )
                                // verifyAndUnpack returns an error message, and an empty string
                                // means success.
                                val unzipSuccess = error.isEmpty()
                                VLog.d("EditSdkSoUpdater", "释放so成功=" + unzipSuccess + "耗时: " + (System.currentTimeMillis() - startTime))
                                if (unzipSuccess) {
                                    // Set before the event is posted, so a fetchSo made from the
                                    // callback takes the cache path.
                                    hasCachedSo = true
                                    mainCallback.onUnzipSuccess(fileManager.listSoFiles())
                                } else {
                                    mainCallback.onUnzipFailed(-1, error)
                                }
                            }
                    }

                    override fun onSoProgress(info: DownloadInfo?) {
                        // Progress ticks reach the caller as notifySuccess.
                        mainCallback.notifySuccess(info)
                    }

                    override fun onSoFailed(code: Int, message: String) {
                        mainCallback.notifyFailure(code, message)
                    }

                })
            } else {
                // No download needed: the files on disk count as a usable cache.
                hasCachedSo = true
                mainCallback.onLocalSoLoaded(fileManager.listSoFiles())
            }
        }

        override fun onFail(code: Int, msg: String?) {
            // A null message is passed on as an empty string.
            mainCallback.notifyFailure(code, msg ?: "")
        }
    }

    /**
     * Only pause, progress, cancel, success and failure are forwarded. Pause and cancel count as
     * failures with code -1, so a paused download frees downloadModel and the next downloadSo
     * starts over.
     */
    class SoDownloadListener(private val simpleInfo: SimpleDownloadInfo) : IDownloadListener {
        override fun onFirstStart(entity: DownloadInfo?) {

        }

        override fun onFirstSuccess(entity: DownloadInfo?) {

        }

        override fun onPrepare(entity: DownloadInfo?) {

        }

        override fun onStart(entity: DownloadInfo?) {

        }

        override fun onRetry(entity: DownloadInfo?, e: BaseException?) {

        }

        override fun onRetryDelay(entity: DownloadInfo?, e: BaseException?) {

        }

        override fun onPause(entity: DownloadInfo?) {
            notifyFailure(-1, "下载暂停")
        }

        override fun onProgress(entity: DownloadInfo?) {
            notifyProgress(entity)
        }

        override fun onCanceled(entity: DownloadInfo?) {
            notifyFailure(-1, "下载取消")
        }

        override fun onSuccessed(entity: DownloadInfo?) {
            notifySuccess(entity)
        }

        override fun onFailed(entity: DownloadInfo?, e: BaseException?) {
            // A failure with no exception is reported as code -1.
            if (e == null) {
                notifyFailure(-1, "非法异常")
            } else {
                val errorCode = e.errorCode
                val errorMessage = e.errorMessage
                notifyFailure(errorCode, errorMessage)
            }
        }

        private fun notifyFailure(code: Int, message: String) {
            // Cleared before notifying, so a downloadSo reached from these callbacks starts a new
            // download rather than queueing on the finished one.
            downloadModel = null
            val callbacks = pendingCallbacks.toTypedArray()
            pendingCallbacks.clear()
            callbacks.forEach { it.onSoFailed(code, message) }
        }

        private fun notifySuccess(entity: DownloadInfo?) {
            downloadModel = null
            // Rebuilt from the directory and file name set in downloadSo, so it points at the
            // downloaded zip.
            val ret = File(simpleInfo.downloadDir, simpleInfo.fileName)
            val callbacks = pendingCallbacks.toTypedArray()
            pendingCallbacks.clear()
            callbacks.forEach { it.onSoSuccess(ret, entity) }
        }

        private fun notifyProgress(entity: DownloadInfo?) {
            // Progress keeps the list intact; the copy lets callbacks change the list while it is
            // being walked.
            pendingCallbacks.toTypedArray().forEach { it.onSoProgress(entity) }
        }

    }
}
