/*
 * Connects a third-party ad download SDK to the app's game download model and status callbacks.
 * init registers a global task listener and an AdDownloadCompletedListener. For third-party ad
 * downloads that pass a chain of checks, the completed listener converts the SDK model into a
 * GameDownloadModel, records it by package and by URL, binds an AdDownloadStatusListener and feeds
 * the start into onDownloadStart. The DownloadUiCallback methods then move the model's status
 * through DownloadActionFactory and publish GameStatusInfo snapshots through the
 * CallbackDispatcher. Shared state lives in four concurrent maps keyed by package name or URL,
 * plus pendingUrls, which keeps the loading screen from opening twice for one URL.
 */
package com.bd.ad.v.game.center.download.widget.impl

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.download.action.DownloadActionFactory
import com.bd.ad.v.game.center.download.ad.AdDownloadManager
import com.bd.ad.v.game.center.download.ad.CsjDownloadListener
import com.bd.ad.v.game.center.download.ad.DownloadModelConverter
import com.bd.ad.v.game.center.download.alive.DownloadAliveChecker
import com.bd.ad.v.game.center.download.bean.DownloadStatsBean
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.queue.DownloadQueueManager
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher
import com.bd.ad.v.game.center.download.widget.DownloadUiCallback
import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle
import com.bd.ad.v.game.center.ugc.model.AdGameInfo
import com.bd.ad.v.game.center.ui.AdLoadingActivity
import com.bd.ad.v.game.center.widget.download.DownloadProgressListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.download.extend.DownloadCompletedListener
import com.ss.android.download.api.model.DownloadShortInfo
import com.ss.android.socialbase.downloader.depend.IDownloadTaskListener
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import org.json.JSONObject
import java.io.File
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

/**
 * Implements DownloadUiCallback, and each AdDownloadStatusListener it binds is built with this
 * instance as its downloader.
 */
class AdDownloaderImpl : DownloadUiCallback<GameDownloadModel> {
    companion object {
        /**
         * Every method declared directly in the outer class first passes its arguments to
         * PatchProxy.proxy with this field. When the result isSupported, the method returns early,
         * or returns the proxy's result if the method has a return value.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        // 匿名类和内部类不能声明伴生对象，其热修复字段放在外部类中
        @JvmField
        var taskListenerQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Used by the five overrides of AdDownloadCompletedListener in the same way quickRedirect
         * is used by the outer methods.
         */
        @JvmField
        var completedListenerQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set on the first init call so that later calls do not register the task listener and
     * completed listener again.
     */
    @Volatile
    private var initialized = false
    /**
     * Maps a game package name to its GameDownloadModel. onDownloadStart fills it only the first
     * time a package appears, unbindDownloadSdk removes entries, and findGameModel reads it after
     * GameModelManager.
     */
    private val gameModels = ConcurrentHashMap<String, GameDownloadModel>()
    /**
     * Maps a package key to the status listener bound with the SDK. While an entry exists,
     * bindDownloadSdk skips binding again; unbindDownloadSdk cancels the listener's timer and
     * removes it.
     */
    private val adBindings = ConcurrentHashMap<String, AdDownloadStatusListener>()
    /**
     * Holds the SDK's own DownloadModel under the converted model's gamePackageName. getAdModelFor
     * prefers it so that bind and unbind target the SDK object, and findGameModel searches it in
     * reverse.
     */
    private val adModelsByPackage = ConcurrentHashMap<String, DownloadModel>()
    /**
     * Filled for each third-party ad start that enters the check chain, before any fallback
     * branch. This lets the finish, fail, cancel and install callbacks, which carry only a
     * DownloadInfo, recover the model by URL.
     */
    private val adModelsByUrl = ConcurrentHashMap<String, DownloadModel>()
    /**
     * Fetched from ServiceLocator when the instance is built; all status, start, progress, pause,
     * completion and error notifications go through it.
     */
    private val statusManager: CallbackDispatcher =
        ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey)
    /**
     * Holds URLs for which the loading activity has been launched. An entry stays until
     * removePendingUrl runs from the finish, fail or cancel handler of the completed listener.
     */
    private val pendingUrls: HashSet<String> = HashSet<String>()

    fun init() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, AdDownloaderImpl.Companion.quickRedirect, false, 17305).isSupported) {
            return
        }

        if (!initialized) {
            initialized = true
            registerTaskListener()
            // An inner-class instance, so its callbacks can read and write this object's maps and
            // call onDownloadStart directly.
            DownloadManager.getInstance().addCompletedListener(AdDownloadCompletedListener())
            AdLogger.debug("csj_download", "init: 【AdDownloaderImpl】初始化")
            AdLogger.info("csj_download", "AdDownloaderImpl: 【下载数据初始化完成】：" + gameModels.size)
        }
    }

    // region 下载监听
    fun registerTaskListener() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, AdDownloaderImpl.Companion.quickRedirect, false, 17323).isSupported) {
            return
        }

        // Replaces the global task listener of DownloadComponentManager. onStart runs a chain of
        // early returns and reaches AdLoadingActivity only for a known ad URL with aggressive
        // optimisation on. The package must not be flagged by hasPackage or held in
        // GameModelManager, the ad must not come from launch, and the URL must not already be
        // pending.
        DownloadComponentManager.setDownloadTaskListener(object : IDownloadTaskListener {
            override fun onStart(downloadInfo: DownloadInfo?) {
                if (PatchProxy.proxy(arrayOf<Any?>(downloadInfo), this, AdDownloaderImpl.Companion.taskListenerQuickRedirect, false, 17303).isSupported) {
                    return
                }
                if (downloadInfo == null || downloadInfo.url == null) {
                    return
                }

                // When the aggressive flag is off, no download opens the loading screen from here.
                if (!AdDownloadManager.isOptAggressive) {
                    return
                }

                // URLs without ad info in AdDownloadManager are ignored.
                if (!AdDownloadManager.hasAdInfo(downloadInfo.url)) {
                    return
                }

                //排除非游戏应用
                if (AdDownloadManager.hasPackage(downloadInfo.packageName)) {
                    return
                }

                // 如果在模型里面，没必要再绑定
                if (GameModelManager.getInstance().getGameByPackage(downloadInfo.packageName) != null) {
                    return
                }

                // 如果是启动区广告，也没必要绑定
                val adInfo: AdAppDownloadInfo? = AdDownloadManager.getAdInfoByUrl(downloadInfo.url)
                if (adInfo?.source == "launch") {
                    return
                }

                // 检查是否重复
                if (pendingUrls.contains(downloadInfo.url)) {
                    return
                }

                // Recorded before the activity starts, so a repeated onStart for the same URL
                // returns at the duplicate check above.
                pendingUrls.add(downloadInfo.url)
                AdLoadingActivity.start(VActivityManager.getTopActivity(), downloadInfo)
            }
        })
    }

    fun removePendingUrl(url: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(url), this, AdDownloaderImpl.Companion.quickRedirect, false, 17315).isSupported) {
            return
        }

        // A null URL is ignored, and removing an absent URL has no effect.
        if (url == null) return
        pendingUrls.remove(url)
    }
    // endregion

    // region 触发下载
    fun startDownload(gameDownloadModel: GameDownloadModel?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(gameDownloadModel),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17321
            ).isSupported
        ) {
            return
        }

        AdLogger.info("csj_download", "startDownload: 【触发下载操作】$gameDownloadModel")
        // The SDK listener is bound before the download action so that status callbacks for this
        // download have a listener. Non-ad models are skipped inside bindDownloadSdk. A null
        // argument throws a NullPointerException at this line.
        attachDownloadSdk(gameDownloadModel!!)
        DownloadManager.getInstance().startDownloadAction(gameDownloadModel)
    }
    // endregion

    // region 执行下载回调
    override fun onDownloadStart(gameDownloadModel: GameDownloadModel?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(gameDownloadModel),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17324
            ).isSupported
        ) {
            return
        }

        AdLogger.info("csj_download", "onDownloadStart: 【开始下载】：$gameDownloadModel")
        // Only when execute returns -1 or -2 is a status snapshot published and the model
        // registered. Any other return leaves the maps and listeners untouched.
        val changeFrom: Int =
            DownloadActionFactory.create(3).execute(gameDownloadModel)
        if (changeFrom == -1 || changeFrom == -2) {
            val gameStatus: GameStatusInfo = GameStatusInfo.from(gameDownloadModel)
            statusManager.notifyStatusChanged(gameStatus)
            // The game is stored in GameModelManager and notifyDownloadStart fires only the first
            // time a package key is stored. Later starts for the same package only refresh status.
            if (!gameModels.containsKey(getPackageKey(gameDownloadModel!!))) {
                gameModels[getPackageKey(gameDownloadModel)] = gameDownloadModel
                GameModelManager.getInstance().addModel(gameDownloadModel)
                statusManager.notifyDownloadStart(gameDownloadModel)
            }
        }
    }

    override fun onDownloadProgress(
        gameDownloadModel: GameDownloadModel?,
        downloadingInfo: DownloadStatsBean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(gameDownloadModel, downloadingInfo),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17313
            ).isSupported
        ) {
            return
        }

        // Progress is logged only when its rounded value modulo 5 is 0 or 1. For example, 42.6
        // rounds to 43, 43 % 5 = 3, and nothing is logged; 40.4 rounds to 40, the remainder is 0,
        // and it is logged.
        if (downloadingInfo.progress!!.roundToInt() % 5 < 2) {
            AdLogger.debug(
                "csj_download",
                "【下载中，当前进度】=" + downloadingInfo.progress + ",速度=" + downloadingInfo.speed + gameDownloadModel
            )
        }

        // notifyDownloadProgress is sent only when changeStatus returns true. The snapshot below
        // is sent on every progress callback.
        if (DownloadActionFactory.changeStatus(gameDownloadModel, 1)) {
            statusManager.notifyDownloadProgress(gameDownloadModel!!)
        }
        // The snapshot is built after changeStatus so it carries the updated status. The model's
        // own progress is also set, because the pause and fail handlers later read progress from
        // the model.
        val gameStatus: GameStatusInfo = GameStatusInfo.from(gameDownloadModel)
        gameStatus.setProgress(downloadingInfo.progress!!.toFloat())
        gameStatus.setSpeed(downloadingInfo.speed!!.toDouble())
        gameStatus.setCurrentByte(downloadingInfo.currentBytes!!.toLong())
        gameDownloadModel!!.setProgress(downloadingInfo.progress!!)
        statusManager.notifyStatusChanged(gameStatus)
    }

    override fun onDownloadPaused(gameDownloadModel: GameDownloadModel?, progress: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(gameDownloadModel, java.lang.Float.valueOf(progress)),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17309
            ).isSupported
        ) {
            return
        }

        AdLogger.debug("csj_download", "【暂停下载，当前进度】= $progress$gameDownloadModel")
        // A pause caused by the download queue moves the model to status 8 and sends
        // notifyDownloadReady. Any other pause moves it to status 2 and sends notifyDownloadPause.
        // Both branches copy progress and currentByte in the same way.
        if (DownloadQueueManager.getInstance().isInQueue(gameDownloadModel)) {
            AdLogger.debug(
                "csj_download",
                "【下载暂停是因为进入排队中导致的, 流转状态至排队中】$progress"
            )
            DownloadActionFactory.changeStatus(gameDownloadModel, 8)
            val gameStatus: GameStatusInfo = GameStatusInfo.from(gameDownloadModel)
            gameStatus.setProgress(progress)
            // currentByte comes from gameInfo. AdDownloadStatusListener.onDownloadPaused writes
            // that field from the SDK's short info before calling its superclass.
            gameStatus.setCurrentByte(gameDownloadModel!!.gameInfo.currentByte)
            gameDownloadModel.setProgress(progress)
            statusManager.notifyStatusChanged(gameStatus)
            statusManager.notifyDownloadReady(gameDownloadModel)
        } else {
            AdLogger.debug("csj_download", "【暂停下载，当前进度】= $progress")
            DownloadActionFactory.changeStatus(gameDownloadModel, 2)
            val gameStatus: GameStatusInfo = GameStatusInfo.from(gameDownloadModel)
            gameStatus.setProgress(progress)
            gameStatus.setCurrentByte(gameDownloadModel!!.gameInfo.currentByte)
            gameDownloadModel.setProgress(progress)
            statusManager.notifyStatusChanged(gameStatus)
            statusManager.notifyDownloadPause(gameDownloadModel)
        }
    }

    override fun onDownloadFinished(gameDownloadModel: GameDownloadModel?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(gameDownloadModel),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17306
            ).isSupported
        ) {
            return
        }

        AdLogger.info("csj_download", "onDownloadFinished: 【下载完成】：$gameDownloadModel")
        // Completion handling runs only when execute returns -1; any other return does nothing
        // further.
        val changeFrom: Int = DownloadActionFactory.create(5).execute(gameDownloadModel)
        if (changeFrom == -1) {
            AdLogger.info(
                "csj_download", "【游戏下载时长】："
                        + (gameDownloadModel!!.gameInfo.downloadTime / 1000)
                        + gameDownloadModel
            )
            val gameStatus: GameStatusInfo = GameStatusInfo.from(gameDownloadModel)
            statusManager.notifyStatusChanged(gameStatus)
            // Both flags are set before notifyDownloadComplete, so receivers of that notification
            // already see them on gameInfo.
            gameDownloadModel.gameInfo.setPromptInstall(true)
            gameDownloadModel.gameInfo.setNotificationActivateTimes(2)
            statusManager.notifyDownloadComplete(gameDownloadModel)
            // Unbinding removes the package from gameModels and adBindings. A later
            // onDownloadStart for the same package therefore sends notifyDownloadStart again.
            unbindDownloadSdk(gameDownloadModel)
        }
    }

    override fun onDownloadFailed(gameDownloadModel: GameDownloadModel?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(gameDownloadModel),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17317
            ).isSupported
        ) {
            return
        }

        // Moves the model to status 2, the same status a normal pause uses. The toast and
        // notifications follow only when changeStatus returns true.
        if (DownloadActionFactory.changeStatus(gameDownloadModel, 2)) {
            // The failure toast is shown only while DownloadAliveChecker is disabled.
            if (!DownloadAliveChecker.isEnabled()) {
                ToastUtils2.show(R.string.v_toast_download_failed)
            }
            val gameStatus: GameStatusInfo = GameStatusInfo.from(gameDownloadModel)
            gameStatus.setProgress(gameDownloadModel!!.gameInfo.progress)
            gameStatus.setCurrentByte(gameDownloadModel.gameInfo.currentByte)
            // notifyDownloadError is sent with code -1 before the status snapshot.
            statusManager.notifyDownloadError(gameDownloadModel, -1)
            statusManager.notifyStatusChanged(gameStatus);
        }
    }
    // endregion

    fun findGameModel(downloadInfo: DownloadInfo?, packageName: String?): GameDownloadModel? {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(downloadInfo, packageName),
            this,
            AdDownloaderImpl.Companion.quickRedirect,
            false,
            17322
        )
        if (proxy.isSupported) {
            return proxy.result as GameDownloadModel?
        }

        // With no package name, the package is taken from the SDK model recorded for the download
        // URL. GameModelManager is consulted first, then gameModels.
        val urlModel: DownloadModel? = if (packageName == null) findAdModelByUrl(downloadInfo?.url) else null
        // When packageName is given, it is used directly and the URL is not consulted. Otherwise
        // the reverse search matches by reference (===), so it finds only the exact SDK object
        // that onDownloadStart stored in both maps. If no key is found, the method returns null.
        val key: String = packageName
            ?: adModelsByPackage.entries.firstOrNull { it.value === urlModel }?.key
            ?: return null
        val result: GameDownloadModel? = GameModelManager.getInstance().getGameByPackage(key)
        return result ?: gameModels[key]
    }

    fun findAdModelByUrl(url: String?): DownloadModel? {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(url),
            this,
            AdDownloaderImpl.Companion.quickRedirect,
            false,
            17314
        )
        if (proxy.isSupported) {
            return proxy.result as DownloadModel?
        }

        // A null URL returns null without touching the map.
        if (url == null) {
            return null
        }

        return adModelsByUrl[url]
    }

    // region 绑定下载SDK
    fun attachDownloadSdk(model: GameDownloadModel) {
        // The check is inverted here: binding runs only when no redirect handles the call.
        if (!PatchProxy.proxy(
                arrayOf<Any>(model),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17311
            ).isSupported
        ) {
            bindDownloadSdk(model, true)
        }
    }

    private fun bindDownloadSdk(gameDownloadModel: GameDownloadModel, binding: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(gameDownloadModel, if (binding) java.lang.Byte.valueOf(1) else java.lang.Byte.valueOf(
                    0
                )
                ),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17325
            ).isSupported
        ) {
            return
        }

        // Non-ad models are ignored both when binding and when clearing a binding.
        if (!gameDownloadModel.isAd()) return
        if (binding) {
            // At most one listener is bound per package key. A second attach for the same package
            // is a no-op, so the listener keeps the model instance it was first created with.
            if (adBindings[getPackageKey(gameDownloadModel)] == null) {
                val listener: AdDownloadStatusListener =
                    AdDownloadStatusListener(gameDownloadModel, this)
                adBindings[getPackageKey(gameDownloadModel)] = listener
                AdLogger.debug(
                    "csj_download",
                    "bindDownloadSDK: 【绑定下载任务】$gameDownloadModel"
                )
                // The id 1000 must match the one unbindDownloadSdk passes to unbindById. The SDK's
                // original model is used when adModelsByPackage has one for this package.
                DownloadManager.getInstance().bindById(
                    VApplication.getInstance(),
                    1000,
                    getAdModelFor(gameDownloadModel),
                    listener
                )
            }
        } else {
            AdLogger.debug(
                "csj_download",
                "bindDownloadSDK: 【绑定下载任务】$binding$gameDownloadModel"
            )
            // This branch binds with a null listener and does not touch adBindings.
            DownloadManager.getInstance()
                .bindById(VApplication.getInstance(), 1000, getAdModelFor(gameDownloadModel), null)
        }
    }

    fun detachDownloadSdk(model: GameDownloadModel) {
        if (PatchProxy.proxy(
                arrayOf<Any>(model),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17304
            ).isSupported
        ) {
            return
        }

        AdLogger.debug("csj_download", "detachDownloadSdk:【下载器解绑】$model")
        // All state cleanup happens in unbindDownloadSdk; this method only adds a log line.
        unbindDownloadSdk(model)
    }

    private fun unbindDownloadSdk(gameDownloadModel: GameDownloadModel) {
        if (PatchProxy.proxy(
                arrayOf<Any>(gameDownloadModel),
                this,
                AdDownloaderImpl.Companion.quickRedirect,
                false,
                17307
            ).isSupported
        ) {
            return
        }

        AdLogger.debug(
            "csj_download",
            "unbindDownloadSDK:【下载器解绑】$gameDownloadModel"
        )
        // Non-ad models return here, so none of the maps change for them.
        if (!gameDownloadModel.isAd) return
        // The gameModels entry is removed only when the package name is non-empty.
        if (!TextUtils.isEmpty(gameDownloadModel.gamePackageName)) {
            gameModels.remove(getPackageKey(gameDownloadModel))
        }

        val downloadStatusChangeListener: AdDownloadStatusListener? =
            adBindings[getPackageKey(gameDownloadModel)]
        if (downloadStatusChangeListener != null) {
            // The listener's timer is cancelled before the entry is dropped, so nothing keeps
            // running for an unbound package.
            downloadStatusChangeListener.cancelTimer()
            adBindings.remove(getPackageKey(gameDownloadModel))
        }

        // unbindById runs for each ad model that reaches this point, even when no listener was
        // registered for it.
        DownloadManager.getInstance().unbindById(getAdModelFor(gameDownloadModel), 1000)
    }

    private fun getPackageKey(downloadModel: DownloadModel): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(downloadModel),
            this,
            AdDownloaderImpl.Companion.quickRedirect,
            false,
            17310
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }

        // Converted game models are keyed by gamePackageName and plain SDK models by packageName.
        // This is why the maps can be looked up with either kind of model.
        return if (downloadModel is GameDownloadModel) downloadModel.gamePackageName else downloadModel.packageName
    }

    private fun getAdModelFor(gameDownloadModel: GameDownloadModel): DownloadModel {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(gameDownloadModel),
            this,
            AdDownloaderImpl.Companion.quickRedirect,
            false,
            17308
        )
        if (proxy.isSupported) {
            return proxy.result as DownloadModel
        }

        // Falls back to the converted model itself when no SDK model is recorded for the package,
        // because GameDownloadModel is also a DownloadModel.
        return adModelsByPackage[gameDownloadModel.gamePackageName]
            ?: gameDownloadModel
    }

    /**
     * Returns true only for an ad model whose logExtra is a JSON object with non-empty "tag" and
     * "value" strings. The completed listener skips models for which this returns true. For
     * example, a logExtra of {"tag":"a"} has an empty value and gives false.
     */
    private fun isMyAdModel(downloadModel: DownloadModel?): Boolean {
        val adTag: String
        val adValue: String

        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(downloadModel),
            this,
            AdDownloaderImpl.Companion.quickRedirect,
            false,
            17319
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }

        if (downloadModel == null) {
            return false
        }

        if (!downloadModel.isAd()) {
            VLog.d("AdDownloaderImpl", "isMYADModel is false model not ad")
            return false
        }

        val adJsonStr: String? = downloadModel.getLogExtra()
        if (adJsonStr.isNullOrEmpty()) {
            VLog.d("AdDownloaderImpl", "isMYADModel is false logExtra isNullOrEmpty")
            return false
        }

        // Text that fails to parse becomes an empty object, so both optString calls return empty
        // and the method returns false instead of throwing.
        val json: JSONObject = try {
            JSONObject(adJsonStr)
        } catch (e: Exception) {
            JSONObject()
        }
        adTag = json.optString("tag")
        if (adTag.isNullOrEmpty()) {
            VLog.d("AdDownloaderImpl", "isMYADModel is false adTag isNullOrEmpty")
            return false
        }

        adValue = json.optString("value")
        if (adValue.isNullOrEmpty()) {
            VLog.d("AdDownloaderImpl", "isMYADModel is false adValue isNullOrEmpty")
            return false
        }

        return true
    }
    // endregion

    private class AdDownloadStatusListener constructor(
        downloadModel: GameDownloadModel,
        downloader: DownloadUiCallback<GameDownloadModel>
    ) : DownloadProgressListener<GameDownloadModel>(
        downloadModel,
        downloader
    ) {
        /**
         * This is a nested class rather than an inner one, so it can declare its own companion
         * with its own redirect field.
         */
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onDownloadActive(shortInfo: DownloadShortInfo, percent: Int) {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(
                    shortInfo, percent
                ),
                this,
                AdDownloaderImpl.AdDownloadStatusListener.Companion.quickRedirect,
                false,
                17301
            )
            if (proxy.isSupported) {
                return
            }

            // Active progress is passed to the superclass unchanged.
            super.onDownloadActive(shortInfo, percent)
        }

        override fun onDownloadPaused(shortInfo: DownloadShortInfo, percent: Int) {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(
                    shortInfo, percent
                ),
                this,
                AdDownloaderImpl.AdDownloadStatusListener.Companion.quickRedirect,
                false,
                17302
            )
            if (proxy.isSupported) {
                return
            }

            // Bytes and percent are written into gameInfo before the superclass runs, so anything
            // it triggers reads the paused values; a percent of 37 is stored as 37.0.
            model!!.gameInfo.setCurrentByte(shortInfo.currentBytes)
            model!!.gameInfo.setProgress(percent.toFloat())
            super.onDownloadPaused(shortInfo, percent)
        }
    }

    /**
     * Receives SDK-wide download events. It acts only on third-party ad models that are not
     * already GameDownloadModel instances and for which isMyAdModel is false, and it still
     * forwards them to the fallback listener.
     */
    private inner class AdDownloadCompletedListener : DownloadCompletedListener {
        private val adGameConverter: DownloadModelConverter = DownloadModelConverter()
        /**
         * Each handled path calls the matching fallbackListener method, so its handling still runs
         * alongside or instead of this class's own.
         */
        private val fallbackListener = CsjDownloadListener()
        override fun onDownloadStart(
            downloadModel: DownloadModel,
            downloadController: DownloadController?,
            downloadEventConfig: DownloadEventConfig?
        ) {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(downloadModel, downloadController, downloadEventConfig),
                this,
                AdDownloaderImpl.Companion.completedListenerQuickRedirect,
                false,
                17300
            )
            if (proxy.isSupported) {
                return
            }

            if (downloadModel.isAd() && downloadModel !is GameDownloadModel && !isMyAdModel(
                    downloadModel
                )
            ) {
                AdLogger.debug("csj_download", "- onDownloadStart " + downloadModel.getPackageName())
                // The URL is recorded before the checks below, so even rejected downloads can be
                // found later by findAdModelByUrl.
                adModelsByUrl[downloadModel.getDownloadUrl()] = downloadModel

                // Each rejection records a reason with AdDownloadManager where given, hands the
                // event only to the fallback listener and returns.
                if (!AdDownloadManager.isAdDownloadOptEnabled) {
                    AdLogger.debug("csj_download", "- onDownloadStart 未命中实验 " + downloadModel.getPackageName())
                    AdDownloadManager.putUrlReason(downloadModel, "未命中实验")
                    fallbackListener.onDownloadStart(
                        downloadModel,
                        downloadController,
                        downloadEventConfig
                    )
                    return
                }

                // 识别拒绝的类型
                if (!AdDownloadManager.hasAdInfo(downloadModel.getDownloadUrl())) {
                    AdLogger.debug("csj_download", "- onDownloadStart 非平台广告 " + downloadModel.getPackageName())
                    AdDownloadManager.putUrlReason(downloadModel, "非平台广告")
                    fallbackListener.onDownloadStart(
                        downloadModel,
                        downloadController,
                        downloadEventConfig
                    )
                    return
                }

                val adInfo: AdAppDownloadInfo? = AdDownloadManager.getAdInfo(downloadModel)
                if (adInfo?.source == "launch") {
                    AdLogger.debug("csj_download", "- onDownloadStart 启动区广告 " + downloadModel.getPackageName())
                    AdDownloadManager.putUrlReason(downloadModel, "启动区广告")
                    fallbackListener.onDownloadStart(
                        downloadModel,
                        downloadController,
                        downloadEventConfig
                    )
                    return
                }

                // When hasPackage is true, the ad is treated as a non-game app and handed off.
                if (AdDownloadManager.hasPackage(downloadModel.getPackageName())) {
                    AdLogger.debug("csj_download", "- onDownloadStart 广告非游戏应用 " + downloadModel.getPackageName())
                    AdDownloadManager.putUrlReason(downloadModel, "广告非游戏应用")
                    fallbackListener.onDownloadStart(
                        downloadModel,
                        downloadController,
                        downloadEventConfig
                    )
                    return
                }

                // 存在同包名游戏，直接降级处理
                if (AdDownloadManager.checkSamePackage(downloadModel)) {
                    AdLogger.debug("csj_download", "- onDownloadStart 存在同包名游戏 " + downloadModel.getPackageName())
                    fallbackListener.onDownloadStart(
                        downloadModel,
                        downloadController,
                        downloadEventConfig
                    )
                    return
                }

                // On the accepted path, order matters. The SDK model must be in adModelsByPackage
                // before bindDownloadSdk so that getAdModelFor binds the SDK object.
                // onDownloadStart then registers the converted model, and the fallback listener
                // still receives the start.
                AdDownloadManager.putDownloadModel(downloadModel)
                val gameDownloadModel: GameDownloadModel = adGameConverter.generate(
                    downloadModel,
                    downloadController,
                    downloadEventConfig
                )
                adModelsByPackage[gameDownloadModel.gamePackageName] = downloadModel
                bindDownloadSdk(gameDownloadModel, true)
                this@AdDownloaderImpl.onDownloadStart(gameDownloadModel)
                fallbackListener.onDownloadStart(downloadModel, downloadController, downloadEventConfig);
            }
        }

        override fun onDownloadFinished(
            downloadInfo: DownloadInfo,
            downloadTarget: String?
        ) {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(downloadInfo, downloadTarget),
                this,
                AdDownloaderImpl.Companion.completedListenerQuickRedirect,
                false,
                17299
            )
            if (proxy.isSupported) {
                return
            }

            // Only URLs recorded by onDownloadStart resolve here; other finished downloads are
            // ignored.
            val adModel: DownloadModel? = findAdModelByUrl(downloadInfo.url)
            if (adModel != null && adModel.isAd() && !isMyAdModel(adModel)) {
                // Clearing the pending URL lets the task listener open the loading screen again
                // for this URL.
                removePendingUrl(adModel.getDownloadUrl())
                AdLogger.debug("csj_download", "- onDownloadFinished " + adModel.getPackageName())
                if (AdDownloadManager.hasDownloadModel(adModel)) {
                    AdDownloadManager.putPackageReason(adModel.getDownloadUrl(), "loading_finish")
                }
                // downloadTarget is passed as the package name; if it is null, the package is
                // recovered from the URL through adModelsByPackage.
                val gameModel: GameDownloadModel? =
                    findGameModel(downloadInfo, downloadTarget)
                if (gameModel != null && gameModel.isAd()) {
                    val extra: ExtraGameInfo? = gameModel.gameInfo.extraGameInfo
                    val adInfo: AdGameInfo? = extra?.adGameInfo
                    if (adInfo != null) {
                        // The file path joins the save directory and file name, for example "/dl"
                        // and "a.apk" give "/dl/a.apk". The ad info is then posted to
                        // GameModelManager as an UpdateBundle keyed by gameId.
                        adInfo.setFilePathFromAdSDK(File(downloadInfo.getSavePath(), downloadInfo.getName()).getPath())
                        adInfo.setSavePath(downloadInfo.getSavePath())
                        val bundle: UpdateBundle = UpdateBundle.obtain(gameModel.gameId)
                        bundle.put("extra_adGameInfo", adInfo)
                        GameModelManager.getInstance().postUpdate(bundle)
                    }
                }

                // The fallback listener runs whether or not a game model was found.
                fallbackListener.onDownloadFinished(downloadInfo, downloadTarget);
            }
        }

        override fun onInstalled(downloadInfo: DownloadInfo?, downloadTarget: String?) {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(downloadInfo, downloadTarget),
                this,
                AdDownloaderImpl.Companion.completedListenerQuickRedirect,
                false,
                17297
            )
            if (proxy.isSupported) {
                return
            }

            // downloadInfo may be null here; findAdModelByUrl then gets a null URL and returns
            // null.
            val adModel: DownloadModel? = findAdModelByUrl(downloadInfo?.url)
            // isMyAdModel(null) is false, so a missing SDK model continues to the game-model
            // lookup below.
            if (isMyAdModel(adModel)) {
                return
            }

            // An SDK ad model known by URL goes to the fallback install handler and is removed
            // from AdDownloadManager.
            if (adModel != null && adModel.isAd()) {
                AdLogger.debug("csj_download", "- onInstalled " + adModel.getPackageName())
                fallbackListener.onInstalled(downloadInfo, downloadTarget)
                AdDownloadManager.removeDownloadModel(adModel)
                return
            }

            // Without an SDK model, the installed package is matched to a game model, and only ad
            // game models are reported as installed.
            val model: GameDownloadModel = findGameModel(downloadInfo, downloadTarget) ?: return;
            if (!model.isAd()) {
                return
            }

            AdLogger.debug("csj_download", "- onInstalled " + model.getGamePackageName())
            fallbackListener.reportGameInstalled(model)
            AdDownloadManager.removeDownloadModel(model)
        }

        override fun onDownloadFailed(
            downloadInfo: DownloadInfo,
            e: BaseException?,
            downloadTarget: String?
        ) {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(downloadInfo, e, downloadTarget),
                this,
                AdDownloaderImpl.Companion.completedListenerQuickRedirect,
                false,
                17298
            )
            if (proxy.isSupported) {
                return
            }

            val adModel: DownloadModel? = findAdModelByUrl(downloadInfo.url)
            if (adModel != null && adModel.isAd() && !isMyAdModel(adModel)) {
                // A failure clears the pending URL and, after the fallback handler runs, is
                // reported to AdDownloadManager through onDownloadCancel.
                removePendingUrl(adModel.getDownloadUrl())
                AdLogger.debug("csj_download", "- onDownloadFailed " + adModel.getPackageName())
                fallbackListener.onDownloadFailed(downloadInfo, e, downloadTarget)
                AdDownloadManager.onDownloadCancel(adModel)
            }
        }

        override fun onCanceled(downloadInfo: DownloadInfo) {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(downloadInfo),
                this,
                AdDownloaderImpl.Companion.completedListenerQuickRedirect,
                false,
                17296
            )
            if (proxy.isSupported) {
                return
            }

            val adModel: DownloadModel? = findAdModelByUrl(downloadInfo.url)
            if (adModel != null && adModel.isAd() && !isMyAdModel(adModel)) {
                removePendingUrl(adModel.getDownloadUrl())
                AdLogger.debug("csj_download", "- onCanceled " + adModel.getPackageName())
                // onDownloadCancel runs only for models AdDownloadManager still holds; the model
                // is removed after the fallback listener has handled the cancel.
                if (AdDownloadManager.hasDownloadModel(adModel)) {
                    AdDownloadManager.onDownloadCancel(adModel)
                }

                fallbackListener.onCanceled(downloadInfo);
                AdDownloadManager.removeDownloadModel(adModel)
            }
        }
    }

}
