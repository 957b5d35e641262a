/*
 * Keeps a prioritised, disk-cached set of silent background game downloads and runs at most one of
 * them at a time, tracked in currentDownloadModel. At construction, an IO task restores the cached
 * models and drops the stale ones; notifyInitDone then registers the interceptor and the task,
 * network and status listeners, and runs the calls queued before init. A server config request
 * (setDownloadPaused) and cloud-play events (onCloudPlayEvent) add or update models, and every
 * such change ends in handleModelAndDownload. That method picks the best eligible model and hands
 * it to startDownload through downloadInner. Callbacks from SilentDownloadManager and
 * GameTaskManager change statuses, persist the whole map through saveToCache and trigger the next
 * pick.
 */
package com.bd.ad.v.game.center.download.silent.impl

import android.util.Log
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.CacheStore
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.base.utils.FileUtils
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver
import com.bd.ad.v.game.center.common.util.VAppUtil
import com.bd.ad.v.game.center.download.OkHttpDownloadService
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bd.ad.v.game.center.download.silent.CloudGameSpeedLimiter
import com.bd.ad.v.game.center.download.silent.FileDownloadConnection
import com.bd.ad.v.game.center.download.silent.SilentDownloadEvents
import com.bd.ad.v.game.center.download.silent.SilentDownloadHandler
import com.bd.ad.v.game.center.download.silent.SilentDownloadHandlerFactory
import com.bd.ad.v.game.center.download.silent.SilentDownloadInterceptor
import com.bd.ad.v.game.center.download.silent.SilentDownloadListener
import com.bd.ad.v.game.center.download.silent.SilentDownloadManager
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.model.DownloadUrlModel
import com.bd.ad.v.game.center.model.ForceUpdateGame
import com.bd.ad.v.game.center.utils.AppUtils
import com.ss.android.common.util.NetworkUtils
import com.ss.android.socialbase.downloader.model.HttpHeader
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class SilentDownloadManagerImpl : SilentDownloadHandler() {
    /**
     * Volatile so that onCloudPlayEvent can read it without the lock; it only switches from false
     * to true, inside notifyInitDone.
     */
    @Volatile
    private var initSuccess = false
    /**
     * Backing file for CacheStore; the whole gameModels map is stored in it under the key
     * "silent_download_game_cache".
     */
    private val cacheFile = File(VApplication.getInstance().filesDir.absolutePath, "ACache")
    /**
     * Every known silent task, keyed by the game id as a string. It is concurrent because the init
     * IO thread, network callbacks and Rx callbacks all read and write it.
     */
    private val gameModels: ConcurrentHashMap<String, SilentDownloadModel> =
        ConcurrentHashMap<String, SilentDownloadModel>()
    private val downloaderLazy = lazy { SilentDownloadInterceptor() }
    /**
     * Game ids whose partial file FileDownloadConnection accepted in startSilentDownload.
     * onDownloading consumes them to report switch_result.
     */
    private val checkedGameIds = mutableSetOf<String>()
    /**
     * The single task that is selected or running. Failure, finish and takeover paths set it to
     * null before they ask handleModelAndDownload for the next one.
     */
    private var currentDownloadModel: SilentDownloadModel? = null

    /**
     * 等待添加的静默下载游戏id
     */
    private var pendingSilentGameIds: MutableSet<Long>? = null
    /**
     * Debounce delay used by scheduleUpdateRunnable while GameTaskManager has active tasks.
     */
    private val delayMillis = 2000L
    /**
     * Created lazily so the same Runnable instance is used each time; removeCallbacks in
     * scheduleUpdateRunnable can then cancel an earlier post.
     */
    private val updateRunnableLazy = lazy {
        object : Runnable {
            override fun run() {
                handleModelAndDownload(null)
            }
        }
    }
    /**
     * Reacts to the regular download tasks of GameTaskManager (registered in registerListeners),
     * so the silent work yields to them and resumes after them.
     */
    private val downloadListener: DownloadStatusListener = object : DownloadStatusListener {
        override fun onDownloading(gameShortInfo: GameShortInfo?) {
            VLog.d("【静默下载】", "SilentDownloadManagerImpl  onDownloading ---> ")
            // A missing id maps to an empty key, which matches no model, so only the pause logic
            // below runs.
            val gameId = if (gameShortInfo?.gameId != null) gameShortInfo.gameId.toString() else ""
            val silentDownloadModel = gameModels[gameId]
            silentDownloadModel?.run {
                // Reads and clears the flag set by startSilentDownload, so each takeover of a
                // checked file is reported as true only once.
                val check = checkedGameIds.contains(silentDownloadModel.gameId)
                checkedGameIds.remove(silentDownloadModel.gameId)
                SilentDownloadEvents.buildEvent(
                    "silent_game_download_switch",
                    silentDownloadModel
                )
                    .put("switch_result", check)
                    .put(
                        "download_size",
                        DateUtils.convertSize(SilentDownloadManager.getDownloadedFileSize(silentDownloadModel))
                    ).build().send()
            }

            //当前下载任务
            currentDownloadModel?.let { current ->
                stopDownload(current) //仅仅停止下载
                // Any SDK download pauses the silent task. Only when the SDK takes over the same
                // game is the silent entry closed as STATUS_TERMINATED and the next task picked.
                if (gameId == current.gameId) {
                    // Terminated is final in changeStatus, so later callbacks for this silent
                    // model can no longer change its status.
                    changeStatus(current, SilentDownloadModel.STATUS_TERMINATED, true)
                    VLog.i("【静默下载】", "onDownloading: 【转为下载sdk】" + current)
                    currentDownloadModel = null
                    // 处理静默下载任务链
                    handleModelAndDownload(null)
                }
            }
        }

        /**
         * 暂停
         */
        override fun onDownloadPause(gameShortInfo: GameShortInfo?) {
            VLog.i("【静默下载】", "onDownloadPause: ")
            // A foreground pause frees bandwidth, so the current silent task is restarted if
            // canStartDownload allows it.
            downloadInner()
        }

        /**
         * 完成
         */
        override fun onDownloadFinish(gameShortInfo: GameShortInfo) {
            VLog.i("【静默下载】", "onDownloadFinish: ")
            // Only games that have a silent model are handled; the foreground download now owns
            // the finished game.
            gameModels[gameShortInfo.gameId.toString()]?.let { silentModel ->
                //下载完成删除下载sdk的缓存数据
                changeStatus(silentModel, SilentDownloadModel.STATUS_TERMINATED, true)
                VLog.d("【静默下载】", "onDownloadFinish: 【静默下载->显示下载done】$silentModel")
                // The silent copy of the file is deleted off the main thread once the foreground
                // download has finished the same game.
                VThreadExecutor.obtainIOExecutor("silent_download_manager_delete_file")
                    .execute(DeleteDownloadFileTask(silentModel))
            }
            if (gameShortInfo.gameId.toString() == currentDownloadModel?.gameId) {
                VLog.i(
                    "【静默下载】",
                    "onDownloadFinish: 【转为下载sdk】$currentDownloadModel"
                )
                currentDownloadModel = null
                // 当前任务结束时，继续下一个
            }
            // Restarts the current silent task, if one is still set, now that this foreground
            // download has ended.
            downloadInner()
        }

        /**
         * 安装完成
         */
        override fun onInstalled(gameShortInfo: GameShortInfo, success: Boolean) {
            // Only cloud-game models are removed after install; other types stay in the map.
            gameModels[gameShortInfo.gameId.toString()]?.run {
                if (isCloudGameType()) {
                    VLog.d("【静默下载】", "onInstalled 云游戏安装完成: $this")
                    val gameDownloadModel =
                        GameModelManager.getInstance().getGameById(gameShortInfo.gameId)
                    // The install event is sent only when the game's download model is flagged as
                    // a silent install.
                    if (gameDownloadModel != null && gameDownloadModel.isSilentInstall) {
                        SilentDownloadEvents.buildEvent(
                            "slient_game_install",
                            this
                        ).build().send()
                    }
                    removeDownloadModel(this)
                }
            }
        }

        // Deleting a cloud game drops its silent model and cancels its file. If it was the current
        // task, a new pick is made and the plain resume is skipped.
        override fun onDelete(gameShortInfo: GameShortInfo?) {
            VLog.i("【静默下载】", "onDelete: $gameShortInfo")
            val gameId = if (gameShortInfo?.gameId != null) gameShortInfo.gameId.toString() else ""
            var run = true
            gameModels[gameId]?.run {
                if (isCloudGameType()) {
                    removeDownloadModel(this)
                    if (currentDownloadModel == this) {
                        currentDownloadModel = null
                        handleModelAndDownload(null)
                        run = false
                    }
                }
            }
            // For all other deletes the current silent task is simply resumed.
            if (run) {
                downloadInner()
            }
        }

        override fun onGameListChanged(models: List<GameDownloadModel>?) {
            var needStartDownload = false
            models?.forEach {
                // handleGameUpdate sits first in the condition so it runs for every model, even
                // after an earlier one has already set the flag.
                if (handleGameUpdate(it) || needStartDownload) {
                    needStartDownload = true
                }
            }
            if (needStartDownload) {
                handleModelAndDownload(null)
            }
        }
    }
    /**
     * Callbacks passed to postTask before init; guarded by the lock on this and drained once in
     * notifyInitDone.
     */
    private val initDoneListeners = mutableListOf<() -> Unit>()
    /**
     * Runs the callback at once after init, or queues it. The check and the add share the lock
     * with notifyInitDone, so no callback is lost.
     */
    override fun postTask(initDoneListener: () -> Unit) {
        synchronized(this) {
            if (!initSuccess) {
                initDoneListeners.add(initDoneListener)
                return
            }
            initDoneListener.invoke()
        }
    }

    /**
     * Runs once, at the end of the init task, even if reading the cache failed.
     */
    private fun notifyInitDone() {
        synchronized(this) {
            initSuccess = true
            VLog.d("【静默下载】", "notifyInitDone: initSuccess")
            // Pending cloud ids are merged before the listeners are registered, so callbacks from
            // those listeners see the complete map.
            flushPendingDownloads()
            registerListeners()
            initDoneListeners.forEach {
                it.invoke()
            }
            initDoneListeners.clear()
        }
    }

    /**
     * Requests the silent download configuration and merges it into gameModels. userSet selects an
     * empty source tag, otherwise "from_notify". The request runs on the IO scheduler and failed
     * attempts are retried by RetryDelayHandler.
     */
    override fun setDownloadPaused(userSet: Boolean) {
        SilentDownloadEvents.reportRequest(userSet)
        VLog.d("【静默下载】", "requestData: 【请求配置接口】$userSet")
        // A fresh counter for each request, so every call gets its own three retries.
        val counter = intArrayOf(0)
        VHttpUtils.create(API::class.java)
            .getAdOverseasUrls("download_in_silent", if (userSet) "" else "from_notify")
            .retryWhen(RetryDelayHandler(counter))
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<WrapperResponseModel<ForceUpdateGame>>() {
                override fun onSuccess(model: WrapperResponseModel<ForceUpdateGame>) {
                    handleResponse(model)
                }

                private fun handleResponse(model: WrapperResponseModel<ForceUpdateGame>) {
                    // A null or empty list is reported as failure 10009, but processing still goes
                    // on: models absent from it are invalidated below and the cache is saved.
                    val games: ArrayList<ForceUpdateGame.UpdateGame> = model.data?.gameList ?: ArrayList()
                    if (games.isEmpty()) {
                        VLog.e("【静默下载】", "onFail: 【获取静默下载失败】静默下载配置信息为空")
                        // 增加失败埋点
                        SilentDownloadEvents.reportRequestFail(
                            userSet,
                            10009,
                            "静默下载配置信息为空"
                        )
                    }
                    // Ids present in this response, used below to find models the server no longer
                    // lists.
                    val set = HashMap<String, ForceUpdateGame.UpdateGame>()
                    games.forEach {
                        VLog.d("【静默下载】", "onSuccess: 【静默下载配置】$it")
                        set[it.gameId] = it
                        gameModels[it.gameId]?.let { model ->
                            model.priority = it.weight
                            model.isValid = true
                            // Key 0 disables an existing model: version is set to 0 and it is
                            // terminated and saved. A key above the stored version resets the
                            // model for a new download; a lower or equal key keeps its progress.
                            if (it.key == 0) {
                                VLog.i("【静默下载】", "onSuccess: 【配置失效】$model")
                                model.version = 0
                                cancelAndSaveDownload(model)
                            } else if (it.key > model.version) {
                                VLog.i("【静默下载】", "onSuccess: 【配置更新】$model")
                                model.version = it.key
                                model.reset()
                            }
                        } ?: run {
                            // New ids are created only with a non-zero key, and their config id
                            // and weight are copied from the entry.
                            if (it.key != 0) {
                                gameModels[it.gameId] =
                                    SilentDownloadModel(it.gameId, it.gameName, it.pkgName, it.id, it.key, priority = it.weight)
                            }
                        }
                        SilentDownloadEvents.reportRequestResult(userSet, it)
                    }

                    // Operation-type models missing from the response are marked invalid and
                    // paused, so handleModelAndDownload skips them; other types are left alone.
                    gameModels.values.forEach {
                        if (!set.containsKey(it.gameId) && it.isOperationType()) {
                            it.isValid = false
                            VLog.i("【静默下载】", "onSuccess: 【非生效时间内】$it")
                            stopDownload(it)
                        }
                    }

                    // Saved synchronously on the Rx IO thread before the next pick.
                    CacheStore.get(VApplication.getInstance(), cacheFile)
                        .put("silent_download_game_cache", gameModels)
                    handleModelAndDownload(null)
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e("【静默下载】", "onFail: 【获取静默下载失败】code=$code, msg=$msg")
                    // 增加失败埋点
                    SilentDownloadEvents.reportRequestFail(userSet, code, msg)
                    // A failed request still triggers a pick, so tasks restored from the cache can
                    // run.
                    handleModelAndDownload(null)
                }
            })
    }

    /**
     * Double-checked: the fast path avoids the lock after init, and the locked check makes sure an
     * id queued here is flushed by notifyInitDone.
     */
    override fun onCloudPlayEvent(gameId: Long) {
        if(initSuccess){
            addSilentDownloadNow(gameId)
        }else{
            synchronized(this){
                if(initSuccess) {
                    addSilentDownloadNow(gameId)
                }else{
                    // The set is created on demand and set back to null after the flush.
                    if(pendingSilentGameIds  == null){
                        pendingSilentGameIds = mutableSetOf()
                    }
                    pendingSilentGameIds?.add(gameId)
                    VLog.d("【静默下载】", "addSilentDownload: $gameId")
                }
            }
        }
    }

    /**
     * Called inside the lock of notifyInitDone. It adds all queued ids, then saves and schedules
     * once rather than once per id.
     */
    private fun flushPendingDownloads(){
        pendingSilentGameIds?.forEach {
            addSilentDownloadInner(it)
        }
        saveToCache()
        pendingSilentGameIds?.clear()
        pendingSilentGameIds = null
        scheduleUpdateRunnable()

    }

    /**
     * Post-init path for a single id: add it, save and schedule.
     */
    private fun addSilentDownloadNow(gameId: Long) {
        addSilentDownloadInner(gameId)
        saveToCache()
        scheduleUpdateRunnable()
    }

    /**
     * An existing model is refreshed. An unknown id is added only if GameModelManager knows the
     * game; otherwise nothing happens.
     */
    private fun addSilentDownloadInner(gameId: Long){
        val gameIdStr = gameId.toString()
        val silentGame = gameModels[gameIdStr]
        if (silentGame != null) {
            silentGame.requestDownloadTime = System.currentTimeMillis()
            silentGame.isValid = true
            // A done or finished model is reset only when its recorded file is gone; with no path,
            // exists stays true and progress is kept.
            if (silentGame.isDone || silentGame.isFinished) {
                // 没有文件路径时不重置
                var exists = true
                silentGame.filePath?.run {
                    exists = File(this).exists()
                }
                if (!exists) {
                    silentGame.reset()
                }
            }
            VLog.d("【静默下载】", "addSilentDownloadInner update: $silentGame")
            handleCloudGameModel(silentGame)
        } else {
            val gameDownloadModel = GameModelManager.getInstance().getGameById(gameId)
            gameDownloadModel?.run {
                // New cloud models use config id 0 and version 1 and copy URL, boot mode and
                // version code from the game model.
                val silentDownloadModel = SilentDownloadModel(
                    gameIdStr,
                    gameName,
                    gamePackageName,
                    0L,
                    1,
                    downloadUrl = downloadUrl,
                    type = 1,
                    cloudApplicationId = cloudApplicationId,
                    bootMode = gameInfo?.bootMode,
                    versionCode = longVersionCode
                )
                gameModels[gameIdStr] = silentDownloadModel
                VLog.d(
                    "【静默下载】",
                    "addSilentDownloadInner: $silentDownloadModel"
                )
                // bootMode and versionCode were just copied, so here only the status check in
                // handleGameUpdate can act and remove the model again.
                handleGameUpdate(this)
            }
        }

    }

    /**
     * Starts the next pick. While foreground tasks run it is debounced: each call pushes the pick
     * back by 2000 ms, so a burst of calls ends in one pick.
     */
    private fun scheduleUpdateRunnable() {
        // 有进行中的任务时延迟处理，否则直接处理
        GameTaskManager.getInstance().run {
            if (activeCount > 0) {
                MainThreadHandler.getHandler().removeCallbacks(updateRunnable)
                MainThreadHandler.getHandler().postDelayed(updateRunnable, delayMillis)
            } else {
                // 可直接下载
                handleModelAndDownload(null)
            }
        }

    }


    /**
     * Fully forgets a model: flag, map entry and downloaded data, then persists the map.
     */
    private fun removeDownloadModel(model: SilentDownloadModel) {
        checkedGameIds.remove(model.gameId)
        gameModels.remove(model.gameId)
        SilentDownloadManager.cancelDownload(model)
        saveToCache()
    }

    /**
     * Resumes the current task if there is one, otherwise makes a fresh pick.
     */
    override fun cancelAll() {
        currentDownloadModel?.let {
            downloadInner()
        } ?: run {
            handleModelAndDownload(null)
        }
    }

    override fun start() {
    }

    /**
     * 开始下载
     */
    fun startDownload(gameModel: SilentDownloadModel) {
        // Without a URL, one is fetched first and the method calls itself again, so the download
        // only starts on the second pass.
        if (gameModel.downloadUrl.isNullOrEmpty()) {
            VHttpUtils.create(API::class.java)
                .getGameDownloadUrl(gameModel.gameId, VAppUtil.getDeviceUtil().deviceId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<DownloadUrlModel>() {
                    override fun onSuccess(model: DownloadUrlModel) {
                        handleDownloadUrl(model)
                    }

                    private fun handleDownloadUrl(model: DownloadUrlModel) {
                        val url = model.data?.url ?: ""
                        // An empty URL is only logged; currentDownloadModel stays set and no new
                        // pick is made.
                        if (url.isEmpty()) {
                            VLog.e("【静默下载】", "onFail: 【下载链接获取失败】下载链接为空")
                            return
                        }
                        gameModel.downloadUrl = url
                        VLog.d("【静默下载】", "onSuccess: 【获取到下载链接】$url")
                        startDownload(gameModel)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        VLog.e("【静默下载】", "onFail: 【下载链接获取失败】$code  $msg")
                        currentDownloadModel = null
                        // Passing the failed model as unavailable moves the pick to models that
                        // sort after it.
                        handleModelAndDownload(gameModel)
                    }

                })
        } else {
            VLog.d("【静默下载】", "startDownload: $gameModel")
            SilentDownloadManager.downloadApk(gameModel, object : SilentDownloadListener {
                // onStart puts the model in pause status and saves, before any bytes arrive.
                override fun onStart(model: SilentDownloadModel) {
                    //下载暂停
                    changeStatus(gameModel, SilentDownloadModel.STATUS_PAUSE, true)
                    VLog.d("【静默下载】", "onPause: 【下载暂停】$gameModel")
                }

                override fun onSuccess(
                    model: SilentDownloadModel,
                    filePath: String,
                    fileSize: Long,
                    forceDownload: Boolean
                ) {
                    //文件准备好后，开始下载
                    if (forceDownload) {
                        // For a forced download the start time is stamped when the file is ready;
                        // otherwise onProgress stamps it.
                        gameModel.startDownloadTime = System.currentTimeMillis()
                    }
                    gameModel.filePath = filePath
                    gameModel.fileSize = fileSize
                    // The download event goes out only for a first attempt ("first") or a retry
                    // after failure ("resume"), not for resumes from pause.
                    if (model.isInitial || model.isDownloadFailure) {
                        val downloadTypeInner = if (model.isInitial) "first" else "resume"
                        SilentDownloadEvents.buildEvent(
                            "silent_game_download",
                            gameModel
                        )
                            .put(
                                "download_size",
                                DateUtils.convertSize(SilentDownloadManager.getDownloadedFileSize(gameModel))
                            )
                            .put("download_type", downloadTypeInner)
                            .build().send()
                    }
                    changeStatus(gameModel, SilentDownloadModel.STATUS_DOWNLOADING, true)
                    VLog.d("【静默下载】", "onDownloadStart: 【开始下载】$gameModel")
                }

                override fun onFail(
                    model: SilentDownloadModel,
                    errorCode: Int,
                    errorMsg: String
                ) {
                    // The model is marked failed and saved, the failure is reported with the bytes
                    // downloaded so far, and the next pick skips this model.
                    changeStatus(gameModel, SilentDownloadModel.STATUS_FAILED, true)
                    VLog.e(
                        "【静默下载】", "onError: 【下载失败】code=$errorCode, msg=$errorMsg, $gameModel"
                    )
                    SilentDownloadEvents.buildEvent(
                        "silent_game_download_failed",
                        gameModel
                    )
                        .put(
                            "cur_size",
                            DateUtils.convertSize(SilentDownloadManager.getDownloadedFileSize(gameModel))
                        )
                        .put("fail_msg", errorMsg)
                        .put("fail_code", errorCode)
                        .build().send()
                    currentDownloadModel = null
                    handleModelAndDownload(model)
                }

                override fun onFileReady(model: SilentDownloadModel, filePath: String) {
                    //下载完成
                    changeStatus(gameModel, SilentDownloadModel.STATUS_FINISHED, true)
                    VLog.d("【静默下载】", "onSuccess: 【下载完成】$gameModel")
                    // The type-specific handler from SilentDownloadHandlerFactory receives the
                    // finished file, then the slot is freed and the next task is picked.
                    SilentDownloadHandlerFactory.getHandler(model.type)
                        .onDownloadSuccess(model, filePath)
                    SilentDownloadEvents.buildEvent(
                        "silent_game_download_success",
                        gameModel
                    ).build().send()
                    currentDownloadModel = null
                    handleModelAndDownload(null)
                }

                override fun onProgress(
                    model: SilentDownloadModel,
                    downloadedBytes: Long,
                    totalBytes: Long,
                    progress: Int
                ) {

                    // A negative start time means not yet stamped; the first progress tick sets
                    // it.
                    if (gameModel.startDownloadTime < 0) {
                        gameModel.startDownloadTime = System.currentTimeMillis()
                    }
                    // Status changes only on the first tick after another status, so the cache is
                    // not rewritten on every progress update.
                    if (!gameModel.isDownloading) {
                        changeStatus(gameModel, SilentDownloadModel.STATUS_DOWNLOADING, true)
                    }
                }

                override fun onFailWithSize(
                    model: SilentDownloadModel,
                    fileSize: Int,
                    errorMsg: String,
                    errorCode: Long
                ) {
                    // Delegates to the listener's default behaviour; no status change or pick
                    // happens here.
                    super.onFailWithSize(model, fileSize, errorMsg, errorCode)
                }
            })
        }
    }


    /**
     * 暂停下载
     */
    fun stopDownload(silentGameModel: SilentDownloadModel) {
        // Pause only: the status and currentDownloadModel are left unchanged.
        VLog.d("【静默下载】", "stopDownload: 【暂停下载】$silentGameModel")
        SilentDownloadManager.pauseDownload(silentGameModel)
    }

    fun cancelAndSaveDownload(silentGameModel: SilentDownloadModel) {
        cancelDownload(silentGameModel, true)
    }

    /**
     * Marks the model terminated, saving only if autoSave is set, and then cancels the transfer.
     * Init passes false and saves once at the end.
     */
    fun cancelDownload(silentGameModel: SilentDownloadModel, autoSave: Boolean) {
        VLog.e("【静默下载】", "cancelDownload: 【取消任务】$silentGameModel,autoSave:$autoSave")
        changeStatus(silentGameModel, SilentDownloadModel.STATUS_TERMINATED, autoSave)
        SilentDownloadManager.cancelDownload(silentGameModel)
    }


    /**
     * Called when a regular download starts a URL. It finds the first model with the same URL, a
     * file path and a failed, downloading, paused or finished status.
     */
    override fun startSilentDownload(url: String, headers: List<HttpHeader?>?): Boolean {
        var checkResult = false
        gameModels.values.find {
            url == it.downloadUrl && !it.filePath.isNullOrEmpty() &&
                    (it.isDownloadFailure || it.isDownloading || it.isPause || it.isFinished)
        }?.run {
            val file = File(this.filePath)
            if (file.exists()) {
                checkResult =
                    FileDownloadConnection.isSupportFileDownload(file, headers)
            }
            // A positive check is remembered so that onDownloading can report the takeover.
            if (checkResult) {
                checkedGameIds.add(gameId)
            }
        }
        return checkResult
    }

    /**
     * Returns the first model with a matching URL, or null.
     */
    override fun getModelByUrl(url: String): SilentDownloadModel? {
        return gameModels.values.find { url == it.downloadUrl }
    }

    /**
     * Returns true only if the game has a model in one of the four statuses below and its recorded
     * file still exists on disk; every other case returns false.
     */
    override fun checkEnoughSpace(gameId: Long): Boolean {
        val cacheModel = gameModels[gameId.toString()]
        if (cacheModel != null) {
            if (!cacheModel.isDownloadFailure && !cacheModel.isDownloading && !cacheModel.isPause && !cacheModel.isFinished) {
                return false
            }
            val filePath = cacheModel.filePath ?: return false
            val cacheFile = File(filePath)
            return cacheFile.exists()
        }
        return false
    }

    /**
     * The interceptor is created on first use and shared by both registerInterceptor calls.
     */
    private fun getDownloader(): SilentDownloadInterceptor {
        return downloaderLazy.value
    }


    /**
     * 判断当前是否可以进行静默下载
     */
    fun canStartDownload(model: SilentDownloadModel): Boolean {
        // Both the global speed limiter and the handler for the model's type must allow it;
        // otherwise downloadInner does nothing.
        return CloudGameSpeedLimiter.canDownload() && SilentDownloadHandlerFactory.getHandler(
            model.type
        )
            .canDownload(model)
    }


    /**
     * 挑选优先级最高的可下载任务并触发下载
     */
    private fun handleModelAndDownload(unavailableDownloadModel: SilentDownloadModel?) {
        // Picks the first eligible model in sorted order and makes it current. If none qualifies,
        // currentDownloadModel stays as it was and downloadInner starts that one again.
        VLog.d(
            "【静默下载】",
            "handleModelAndDownload: size:${gameModels.size},curDownloadGame:$currentDownloadModel,unavailableDownloadModel:$unavailableDownloadModel"
        )
        // With an empty map there is nothing to pick, and the current task is not touched.
        if (gameModels.size == 0) return

        // 已有高优任务在下载
        if (currentDownloadModel?.isOperationType() == true) return
        // 当前低优任务需要暂停
        currentDownloadModel?.let { stopDownload(it) }
        // 挑选可下载任务，优先级最高的一个下载
        val tempList = ArrayList(gameModels.values)
        // The sort uses the model's own compareTo; models earlier in the list are tried first.
        tempList.sort()
        for (cacheModel in tempList) {
            VLog.d("【静默下载】", "handleModelAndDownload: $cacheModel")
            if (unavailableDownloadModel != null) {
                // Skips the failed model and every model ordered before it. Example: sorted [A, B,
                // C] with B unavailable skips A and B and tries C.
                if (unavailableDownloadModel > cacheModel ||
                    unavailableDownloadModel == cacheModel
                ) continue
            }
            // Done, finished or invalid models are never selected.
            if (cacheModel.isDone || cacheModel.isFinished || !cacheModel.isValid) continue
            stopLowerPriorityDownload(cacheModel)
            // 挑选到新的可下载任务，命为当前下载模型
            currentDownloadModel = cacheModel

            break
        }
        // Starts the selected model, or restarts the unchanged current one when no candidate was
        // found.
        downloadInner()
    }

    /**
     * Pauses the current task when it differs from the candidate and sorts after it.
     */
    private fun stopLowerPriorityDownload(cacheModel: SilentDownloadModel) {
        // 如果已有任务在下载，与即将下载任务比较优先级，如果优先级低需要暂停正在下载的低优任务
        currentDownloadModel?.run {
            if (this !== cacheModel && this > cacheModel) {
                VLog.i(
                    "【静默下载】",
                    "【优先级较低，暂停下载】$currentDownloadModel"
                )
                stopDownload(this)
            }
        }
    }

    /**
     * 触发下载
     */
    private fun downloadInner() {
        // Does nothing when no task is current or the gates refuse; a later pause, network change
        // or pick tries again.
        currentDownloadModel?.run {
            if (canStartDownload(this)) {
                VLog.d("【静默下载】", "downloadInner: 【触发静默下载】$this")
                startDownload(this)
            }
        }
    }


    /**
     * Terminated is a final status: later calls return early and leave the model, the map and the
     * cache unchanged.
     */
    private fun changeStatus(model: SilentDownloadModel, status: Int, saveToCache: Boolean) {
        // 状态为4的任务已终止，不再变更
        if (model.status == SilentDownloadModel.STATUS_TERMINATED) return
        VLog.i(
            "【静默下载】",
            "changeStatus: 【状态变更】${model.status} -> $status"
        )
        model.status = status
        // Writes the model back under its id, so the map holds the instance whose status just
        // changed.
        gameModels[model.gameId] = model
        VLog.d("【静默下载】", "saveToCache: $model")
        if (saveToCache) {
            saveToCache()
        }
    }

    /**
     * Writes the whole map on an IO thread, so concurrent changes may be included in the snapshot.
     */
    private fun saveToCache() {
        AppUtils.runOnIoThread({
            CacheStore.get(VApplication.getInstance(), cacheFile)
                .put("silent_download_game_cache", gameModels)
        }, "silent_download_manager_delete_save_to_cache" )

    }

    /**
     * Non-cloud models and games unknown to GameModelManager return false; otherwise this
     * delegates to handleGameUpdate.
     */
    private fun handleCloudGameModel(model: SilentDownloadModel): Boolean {
        if (model.isCloudGameType()) {
            GameModelManager.getInstance().run {
                getGameById(model.gameId.toLong())?.let {
                    return handleGameUpdate(it)
                }
            }
        }
        return false
    }



    /**
     * Compares a game's current data with its silent cloud model. At most one branch runs: boot
     * mode change, then version change, then status. It returns true only when the affected model
     * was current and has been cleared, which tells the caller to pick again.
     */
    private fun handleGameUpdate(it: GameDownloadModel): Boolean {
        val cacheModel = gameModels[it.gameId.toString()] ?: return false
        if (!cacheModel.isCloudGameType()) return false
        val downloadModel = it

        // 检测bootMode更新
        val downloadBootMode = downloadModel.gameInfo?.bootMode
        // Only a non-empty new boot mode that differs from the stored one counts. The model is
        // terminated, reset, given the new mode and reported to the type handler.
        if (!downloadBootMode.isNullOrEmpty() && downloadBootMode != cacheModel.bootMode) {
            VLog.d(
                "【静默下载】",
                "handleGameUpdate: silentBootMode:${cacheModel.bootMode},downloadBootMode:$downloadBootMode"
            )
            // bootMode变了，需要停掉静默下载
            cancelAndSaveDownload(cacheModel)
            cacheModel.reset()
            cacheModel.bootMode = downloadBootMode
            SilentDownloadHandlerFactory.getHandler(cacheModel.type)
                .recordPluginMode(cacheModel)
            // Comparison uses ==, so the model's equals decides whether it counts as current.
            if (currentDownloadModel == cacheModel) {
                currentDownloadModel = null
                return true
            }
        } else if (downloadModel.longVersionCode != cacheModel.versionCode) {
            // A different version code terminates and resets the model, then stores the new
            // version.
            VLog.d(
                "【静默下载】",
                "handleGameUpdate: silentVersionCode:${cacheModel.versionCode},downloadModelVersionCode:${downloadModel.longVersionCode}"
            )
            // 游戏版本变化，停止下载
            cancelAndSaveDownload(cacheModel)
            cacheModel.reset()
            cacheModel.versionCode = downloadModel.longVersionCode
            if (currentDownloadModel == cacheModel) {
                currentDownloadModel = null
                return true
            }
        } else if ((32 == downloadModel.gameInfo?.status || 2 == downloadModel.gameInfo?.extraGameInfo?.businessStatus)){
            // Status 32 or business status 2 removes the model entirely instead of resetting it.
            VLog.d(
                "【静默下载】",
                "handleGameUpdate: status:${downloadModel.gameInfo?.status},businessStatus:${downloadModel.gameInfo?.extraGameInfo?.businessStatus}"
            )
            removeDownloadModel(cacheModel)
            if (currentDownloadModel == cacheModel) {
                currentDownloadModel = null
                return true
            }
        }
        return false
    }

    /**
     * Called once from notifyInitDone, so no listener reacts before the cached models are loaded.
     */
    private fun registerListeners() {
        OkHttpDownloadService.registerInterceptor(getDownloader())
        GameTaskManager.getInstance().addStatusListener(downloadListener)
        NetBroadcastReceiver.getInstance().addListener(getNetReceiver())
    }

    /**
     * Lazily created anonymous subclass, so one listener instance is added to
     * NetBroadcastReceiver.
     */
    private val netReceiver = lazy {
        object : NetworkChangeListener() {

        }
    }

    private fun getNetReceiver(): NetworkChangeListener {
        return netReceiver.value
    }

    private open inner class NetworkChangeListener : NetBroadcastReceiver.NetworkListener {
        /**
         * Starts as "wifi" or an empty string, so the first reported type that differs counts as a
         * change.
         */
        private var networkType: String

        init {
            networkType = if (NetworkUtils.isWifi(VApplication.getInstance())) {
                "wifi"
            } else {
                ""
            }
        }

        override fun onNetworkTypeChanged(type: String) {
            VLog.i("【静默下载】", "netChange: 【网络变化】$type")
            // Repeated reports of the same type are ignored; a real change re-checks the gates
            // through downloadInner.
            if (networkType == type) return
            networkType = type
            downloadInner()
        }

        /**
         * Connectivity on/off events are ignored; only type changes matter here.
         */
        override fun netContent(isConnected: Boolean) {

        }
    }


    /**
     * retryWhen handler for the config request; counter is the per-request array from
     * setDownloadPaused.
     */
    private class RetryDelayHandler(private val counter: IntArray) :
        Function<Observable<Throwable>, ObservableSource<*>> {

        override fun apply(observable: Observable<Throwable>): ObservableSource<*> {
            return buildRetryHandler(observable)
        }

        fun buildRetryHandler(throwable: Observable<Throwable>): ObservableSource<*> {
            return throwable.flatMap(object : Function<Throwable, ObservableSource<out Long>> {
                @Throws(Exception::class)
                override fun apply(throwable: Throwable): ObservableSource<out Long> {
                    // Each error increments the counter: errors 1 to 3 resubscribe after a 2000 ms
                    // timer, and error 4 is passed on, which ends in onFail.
                    counter[0]++
                    return if (counter[0] <= 3) {
                        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    } else {
                        Observable.error(throwable)
                    }
                }
            })
        }
    }

    private val updateRunnable: Runnable
        get() = updateRunnableLazy.value


    /**
     * Deletes the file at the model's recorded path; used by onDownloadFinish on an IO executor.
     */
    private class DeleteDownloadFileTask(val model: SilentDownloadModel) : Runnable {
        override fun run() {
            FileUtils.deleteFile(model.filePath)
        }
    }

    /**
     * Loads and cleans the cache off the main thread; until notifyInitDone runs, postTask and
     * onCloudPlayEvent only queue their work.
     */
    init {
        VThreadExecutor.obtainIOExecutor("silent_download_manager_delete_init")
            .execute(object : Runnable {
                override fun run() {
                    try {
                        val gameModelsCacheMap = CacheStore.get(
                            VApplication.getInstance(),
                            cacheFile
                        ).getAsObject("silent_download_game_cache") as? ConcurrentHashMap<String, SilentDownloadModel>
                        // A missing or wrongly typed cache entry casts to null and is treated as
                        // an empty cache.
                        var cacheChanged = false
                        gameModelsCacheMap?.run {
                            // Existing cached tasks need the interceptor as soon as possible, so
                            // it is registered here as well as in registerListeners.
                            OkHttpDownloadService.registerInterceptor(getDownloader())
                            gameModels.putAll(this)

                        } ?: kotlin.run {
                            VLog.i("【静默下载】", "init: 【缓存为空】")
                        }
                        // 分析缓存情况
                        for (model in gameModels.values) {
                            VLog.i("【静默下载】", "init: 【从缓存获取】$model")
                            // Operation tasks that are done or still within their time are kept as
                            // they are.
                            if (model.isOperationType() && (model.isDone || !model.isOvertime)) continue
                            // Overdue unfinished operation tasks are terminated without a save;
                            // the single save below covers them.
                            if (model.isOperationType() && !model.isDone && model.isOvertime) {
                                VLog.i("【静默下载】", "init: 【取消超时任务】$model")
                                // 取消下载
                                cancelDownload(model, false)
                            } else if (model.isCloudGameType()) {
                                // Cloud tasks still within their time are checked against current
                                // game data instead of being dropped.
                                if (!model.isOvertime) {
                                    handleCloudGameModel(model)
                                    continue
                                }
                                Log.i("【静默下载】", "init: 【取消超时云游戏任务】: $model")
                                // Overdue cloud tasks are removed while iterating;
                                // ConcurrentHashMap iterators tolerate this without throwing.
                                gameModels.remove(model.gameId)
                                SilentDownloadManager.cancelDownload(model)
                            } else {
                                continue
                            }
                            cacheChanged = true
                        }
                        // The cache is rewritten only when a task was cancelled or removed.
                        if (cacheChanged) {
                            saveToCache()
                        }
                    } finally {
                        // In finally, so queued postTask callbacks and pending cloud ids are
                        // released even when loading the cache throws.
                        notifyInitDone()
                    }
                }
            })
    }
}
