/*
 * Fans download and install lifecycle events out to three kinds of receiver: one optional
 * DownloadStateCallback, a list of DownloadStatusListener subscribers, and per-gameId
 * GameProgressListener queues. The single callback is fed UpdateBundle field updates or whole
 * models, while subscribers get GameShortInfo snapshots, and only notifyStatusChanged reaches the
 * per-game queues. Each notify method first asks PatchProxy with a fixed id and returns at once
 * when the answer isSupported. It then updates the single callback on the calling thread and walks
 * the subscribers either directly or inside AppUtils.runOnMainThread. The subscriber list is
 * guarded by its own monitor and copied before dispatch, and the per-game map is guarded by
 * synchronizing on the map.
 */
package com.bd.ad.v.game.center.download.widget.impl

import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.download.listener.GameProgressListener
import com.bd.ad.v.game.center.download.callback.DownloadStateCallback
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle
import com.bd.ad.v.game.center.utils.AppUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 下载回调调度器：管理单游戏 callback、广播订阅者以及按 gameId 的 GameProgressListener，并把事件分发给它们。
 */
class DownloadWidgetNotifier : CallbackDispatcher {

    // 单游戏专用回调
    private var callback: DownloadStateCallback? = null

    // 广播订阅者
    private val callbacks: MutableList<DownloadStatusListener> = ArrayList()

    // 按 gameId 维护的 GameProgressListener 集合
    private val listenersByGameId = ConcurrentHashMap<Long, ConcurrentLinkedQueue<GameProgressListener>>()

    /** 注册某游戏的 GameProgressListener 回调 */
    override fun addListener(gameId: Long, listener: GameProgressListener) {
        // As in every other method here, when PatchProxy reports the call as supported the method
        // returns without running its own body.
        if (PatchProxy.proxy(arrayOf<Any>(gameId, listener), this, patchRedirect, false, 17500).isSupported) return
        // The lookup, add and put share one lock with removeListener, so a removal cannot drop a
        // game's queue from the map while a listener is being put into it. Adding the same
        // listener twice for one gameId leaves a single entry.
        synchronized(listenersByGameId) {
            val queue = listenersByGameId[gameId]
            if (queue != null) {
                if (!queue.contains(listener)) queue.add(listener)
            } else {
                val newQueue = ConcurrentLinkedQueue<GameProgressListener>()
                newQueue.add(listener)
                // A gameId seen for the first time gets a fresh queue holding just this listener.
                listenersByGameId.put(gameId, newQueue)
            }
        }
    }

    /** 移除某游戏的 GameProgressListener 监听器；队列清空后移除 key */
    override fun removeListener(gameId: Long, listener: GameProgressListener) {
        if (PatchProxy.proxy(arrayOf<Any>(gameId, listener), this, patchRedirect, false, 17498).isSupported) return
        synchronized(listenersByGameId) {
            // An unknown gameId leaves nothing to remove.
            val queue = listenersByGameId[gameId] ?: return
            queue.remove(listener)
            // Dropping the key after the last listener leaves makes notifyStatusChanged return
            // early for that game instead of iterating an empty queue.
            if (queue.isEmpty()) listenersByGameId.remove(gameId)
        }
    }

    override fun setCallback(callback: DownloadStateCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, patchRedirect, false, 17485).isSupported) return
        // Replaces any earlier callback, since only one is held; every callback?. call in this
        // class is skipped until this has run.
        this.callback = callback
    }

    override fun notifyStatusChanged(statusInfo: GameStatusInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(statusInfo), this, patchRedirect, false, 17499).isSupported) return
        // The single callback hears the change synchronously on the caller's thread, before any
        // GameProgressListener.
        callback?.onStatusChanged(statusInfo)
        // Reads the map without the lock; a game with no registered listeners ends the method
        // here.
        val listeners = listenersByGameId[statusInfo.gameId] ?: return
        // The iterator is created now but walked later on the main thread. Because the queue is a
        // ConcurrentLinkedQueue, the iterator is weakly consistent: listeners added or removed in
        // between may or may not be called, and no ConcurrentModificationException is thrown.
        val listenersIter = listeners.iterator()
        // 在主线程通知该游戏的 GameProgressListener
        AppUtils.runOnMainThread {
            while (listenersIter.hasNext()) {
                listenersIter.next().onStatusChange(statusInfo)
            }
        }
    }

    // ================================================================================
    // DownloadStatusListener 订阅者管理
    // ================================================================================

    override fun addCallback(callback: DownloadStatusListener) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, patchRedirect, false, 17492).isSupported) return
        // The contains check under the lock keeps each subscriber at most once, so an object added
        // twice is notified once per event and a single removeCallback drops it.
        synchronized(callbacks) {
            if (!callbacks.contains(callback)) callbacks.add(callback)
        }
    }

    override fun removeCallback(callback: DownloadStatusListener) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, patchRedirect, false, 17484).isSupported) return
        synchronized(callbacks) {
            callbacks.remove(callback)
        }
    }

    // 在锁内复制订阅者，分发时不再持锁；没有订阅者时返回 null
    @Suppress("UNCHECKED_CAST")
    private fun snapshotCallbacks(): Array<DownloadStatusListener>? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 17481)
        // When the proxy handles the call, its result becomes the snapshot, and that result may be
        // null.
        if (proxy.isSupported) return proxy.result as Array<DownloadStatusListener>?
        synchronized(callbacks) {
            // Copying to an array lets a subscriber call addCallback or removeCallback during
            // dispatch without changing the array being iterated, and listeners run without this
            // lock held. A null return turns each caller's ?.forEach into a no-op.
            return if (callbacks.isNotEmpty()) callbacks.toTypedArray() else null
        }
    }

    // ================================================================================
    // 下载生命周期通知
    // ================================================================================

    override fun notifyDownloadStart(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17477).isSupported) return
        // The callback gets only the changed status keyed by gameId, while subscribers get a
        // GameShortInfo built from the model.
        val bundle = UpdateBundle.obtain(model.gameId)
        bundle.put("status", model.status)
        callback?.updateModel(bundle)
        AppUtils.runOnMainThread {
            // The snapshot is taken inside the posted block, so it reflects the subscribers
            // present when the main thread runs it, not those present when the event was raised.
            snapshotCallbacks()?.forEach { listener -> listener.onDownloadStart(ApiBeanConverter.toShortInfo(model)) }
        }
    }

    override fun notifyDownloadPause(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17496).isSupported) return
        AppUtils.runOnMainThread {
            snapshotCallbacks()?.forEach { listener -> listener.onDownloadPause(ApiBeanConverter.toShortInfo(model)) }
        }
    }

    override fun notifyDownloadResume(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17475).isSupported) return
        AppUtils.runOnMainThread {
            // Resume reuses onDownloading, the same subscriber method as progress, and sends
            // nothing to the single callback.
            snapshotCallbacks()?.forEach { listener -> listener.onDownloading(ApiBeanConverter.toShortInfo(model)) }
        }
    }

    override fun notifyDownloadProgress(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17479).isSupported) return
        val bundle = UpdateBundle.obtain(model.gameId)
        bundle.put("status", model.status)
        bundle.put("progress", model.progress)
        callback?.updateModel(bundle)
        // Unlike start, pause and resume, progress is delivered on the caller's thread, so
        // subscribers can be called off the main thread here.
        snapshotCallbacks()?.forEach { listener -> listener.onDownloading(ApiBeanConverter.toShortInfo(model)) }
    }

    override fun notifyDownloadComplete(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17490).isSupported) return
        // The time is stamped before branching, so both the saved model and the short info sent to
        // subscribers carry it.
        model.gameInfo.downloadStartTime = System.currentTimeMillis()
        // 非原生更新只下发状态，其余情况交出整个 model
        if (model.isUpdate && !model.gameInfo.isNeedNativeUpdate) {
            val bundle = UpdateBundle.obtain(model.gameId)
            bundle.put("status", model.status)
            val gameLogInfo = model.gameInfo.gameLogInfo
            if (gameLogInfo != null) {
                bundle.put("log_downloadType", gameLogInfo.downloadType)
            }
            callback?.updateModel(bundle)
        } else {
            callback?.saveModel(model)
        }
        AppUtils.runOnMainThread {
            snapshotCallbacks()?.forEach { listener -> listener.onDownloadFinish(ApiBeanConverter.toShortInfo(model)) }
        }
    }

    override fun notifyInstallStarted(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17476).isSupported) return
        snapshotCallbacks()?.forEach { listener -> listener.onInstallStarted(ApiBeanConverter.toShortInfo(model)) }
    }

    override fun notifyInstallPrompt(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17501).isSupported) return
        val bundle = UpdateBundle.obtain(model.gameId)
        bundle.put("status", model.status)
        bundle.put("promptInstall", true)
        // notifyOpened later sets this same key to 0.
        bundle.put("extra_activateRemindTimes", 2)
        // Falls back to 0 when gameInfo is null.
        bundle.put("realDownloadTime", model.gameInfo?.downloadTime ?: 0L)
        // apkSize is added only for ad games.
        if (model.isAd) {
            bundle.put("apkSize", model.gameInfo.apkSize)
        }
        callback?.updateModel(bundle)
        snapshotCallbacks()?.forEach { listener -> listener.onInstallPrompt(ApiBeanConverter.toShortInfo(model)) }
    }

    override fun notifyInstallStateChanged(
        model: GameDownloadModel,
        successfully: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf<Any>(model, (if (successfully) 1 else 0).toByte()), this, patchRedirect, false, 17478).isSupported) return
        val bundle = UpdateBundle.obtain(model.gameId)
        val gameInfo = model.gameInfo
        bundle.put("status", model.status)
        bundle.put("curVersionCode", gameInfo.curVersionCode)
        // 原生模式或静默安装时不弹安装提示
        bundle.put("promptInstall", !(model.isNativeMode || model.isSilentInstall))
        bundle.put("installDate", gameInfo.installDate)
        bundle.put("extra_lastPlayTime", gameInfo.lastPlayTime)
        callback?.updateModel(bundle)
        // Subscribers are called synchronously with successfully passed through unchanged;
        // notifyStateChanged uses this same subscriber method.
        snapshotCallbacks()?.forEach { listener -> listener.onInstalled(ApiBeanConverter.toShortInfo(model), successfully) }
    }

    override fun notifyInstalling(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17482).isSupported) return
        snapshotCallbacks()?.forEach { listener -> listener.onInstalling(ApiBeanConverter.toShortInfo(model)) }
    }

    override fun notifyInstallFailed(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17480).isSupported) return
        snapshotCallbacks()?.forEach { listener -> listener.onInstallFailed(ApiBeanConverter.toShortInfo(model)) }
    }

    override fun notifyDownloadError(model: GameDownloadModel, errorCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(model, errorCode), this, patchRedirect, false, 17473).isSupported) return
        // Failures are posted to the main thread, like start, pause, resume and completion.
        AppUtils.runOnMainThread {
            snapshotCallbacks()?.forEach { listener -> listener.onDownloadFail(ApiBeanConverter.toShortInfo(model)) }
        }
    }

    override fun notifyCodeChanged(model: GameDownloadModel, newCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(model, newCode), this, patchRedirect, false, 17488).isSupported) return
        // newCode goes to subscribers unchanged, and the single callback is not told.
        snapshotCallbacks()?.forEach { listener -> listener.onCodeChanged(ApiBeanConverter.toShortInfo(model), newCode) }
    }

    override fun notifyBatchDeleted(models: List<GameDownloadModel>) {
        if (PatchProxy.proxy(arrayOf<Any>(models), this, patchRedirect, false, 17502).isSupported) return
        // The snapshot is taken on the caller's thread before posting, so subscribers removed in
        // the meantime still receive this event.
        val listeners = snapshotCallbacks()
        AppUtils.runOnMainThread {
            // Subscribers get the raw model list, not short infos.
            listeners?.forEach { listener -> listener.onBatchDeleted(models) }
        }
        // This runs on the caller's thread right after posting, so the callback's removals are not
        // ordered after the subscribers' onBatchDeleted calls. With an empty list, subscribers
        // still get onBatchDeleted with it, and the callback gets no calls.
        models.forEach { model -> callback?.removeModel(model.gameId) }
    }

    override fun notifyStateChanged(
        model: GameDownloadModel,
        successfully: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf<Any>(model, (if (successfully) 1 else 0).toByte()), this, patchRedirect, false, 17491).isSupported) return
        // Hands over the whole model, unlike notifyInstallStateChanged, which sends selected
        // fields in a bundle.
        callback?.saveModel(model)
        snapshotCallbacks()?.forEach { listener -> listener.onInstalled(ApiBeanConverter.toShortInfo(model), successfully) }
    }

    override fun notifyDelete(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17493).isSupported) return
        // The callback drops the model first; as in notifyBatchDeleted, the subscriber snapshot is
        // taken before posting.
        callback?.removeModel(model.gameId)
        val listeners = snapshotCallbacks()
        AppUtils.runOnMainThread {
            listeners?.forEach { listener -> listener.onDelete(ApiBeanConverter.toShortInfo(model)) }
        }
    }

    override fun notifyDownloadUpdate(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17483).isSupported) return
        val listeners = snapshotCallbacks()
        AppUtils.runOnMainThread {
            listeners?.forEach { listener -> listener.onDownloadUpdate(ApiBeanConverter.toShortInfo(model)) }
        }
    }

    override fun notifyBatchStatus(models: List<GameDownloadModel>) {
        if (PatchProxy.proxy(arrayOf<Any>(models), this, patchRedirect, false, 17494).isSupported) return
        val pkgList = ArrayList<String>()
        val shortInfoList = ArrayList<GameShortInfo>()
        // Package names and short infos are built in the same order as models. An empty list still
        // produces one onGamesUninstalled call and one onBatchStatus call, each with an empty
        // list.
        models.forEach { model ->
            pkgList.add(model.gamePackageName)
            shortInfoList.add(ApiBeanConverter.toShortInfo(model))
        }
        callback?.onGamesUninstalled(pkgList)
        snapshotCallbacks()?.forEach { listener -> listener.onBatchStatus(shortInfoList) }
    }

    override fun notifyStatusListChanged(models: List<GameDownloadModel>) {
        // Subscribers get the list itself, on the main thread.
        AppUtils.runOnMainThread {
            // The snapshot is taken when the main thread runs the block, and subscribers receive
            // the very list object the caller passed in.
            snapshotCallbacks()?.forEach { listener -> listener.onGameListChanged(models) }
        }
    }

    override fun notifyInstallFinished(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17474).isSupported) return
        // Subscribers are called synchronously, and the single callback is not updated.
        snapshotCallbacks()?.forEach { listener -> listener.onInstallFinished(ApiBeanConverter.toShortInfo(model)) }
    }

    override fun forwardBundle(bundle: UpdateBundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, patchRedirect, false, 17486).isSupported) return
        // A null bundle is dropped. A non-null one goes to the callback unchanged, and subscribers
        // are not told.
        if (bundle != null) {
            callback?.updateModel(bundle)
        }
    }

    override fun notifyDownloadReady(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17495).isSupported) return
        // Only subscribers hear this; the single callback is not updated.
        snapshotCallbacks()?.forEach { listener -> listener.onDownloadReady(ApiBeanConverter.toShortInfo(model)) }
    }

    override fun notifyOpened(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17487).isSupported) return
        // Marks the game opened and played, turns the install prompt off and resets
        // extra_activateRemindTimes to 0.
        val bundle = UpdateBundle.obtain(model.gameId)
        bundle.put("isOpen", true)
        bundle.put("extra_isDevicePlayed", true)
        bundle.put("promptInstall", false)
        bundle.put("extra_lastPlayTime", model.gameInfo.lastPlayTime)
        // The value is null when extraGameInfo is null.
        bundle.put("extra_openCount", model.gameInfo.extraGameInfo?.openCount)
        bundle.put("extra_activateRemindTimes", 0)
        callback?.updateModel(bundle)
        snapshotCallbacks()?.forEach { listener -> listener.onOpen(ApiBeanConverter.toShortInfo(model)) }
    }

    override fun notifyDownloadRestart(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 17489).isSupported) return
        // Calls the same subscriber method as notifyDownloadStart, but it also stamps the start
        // time, saves the whole model instead of a status bundle, and dispatches on the caller's
        // thread.
        model.gameInfo.downloadStartTime = System.currentTimeMillis()
        callback?.saveModel(model)
        snapshotCallbacks()?.forEach { listener -> listener.onDownloadStart(ApiBeanConverter.toShortInfo(model)) }
    }

    companion object {
        /**
         * A static, public and mutable field shared by all instances and handed to every
         * PatchProxy.proxy call; it starts as null.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
