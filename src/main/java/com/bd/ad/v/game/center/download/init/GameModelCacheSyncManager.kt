/*
 * Holds back work until a download cache sync reports SUCCESS. Listeners that register before then
 * are stored. A START update sends them onStart. A SUCCESS update sets the status and empties the
 * list inside one lock on `listeners`, then sends onStop to the ones it removed. `addListener`
 * checks and adds under the same lock, so a listener is either in that list before it is drained
 * or runs at once. `runWhenReady` runs a task straight away after SUCCESS; before that it wraps
 * the task in a `PendingTask` listener.
 */
package com.bd.ad.v.game.center.download.init

import android.os.Handler
import android.os.Looper
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import java.util.concurrent.CopyOnWriteArrayList

object GameModelCacheSyncManager {
    /**
     * Volatile because `isSuccess` and `runWhenReady` read it without the lock, while
     * `updateStatus` may write it from another thread.
     */
    @Volatile
    private var status: DownloadCacheSyncStatus = DownloadCacheSyncStatus.NONE
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * CopyOnWriteArrayList lets the START loop iterate without the lock while other threads add.
     */
    private val listeners by lazy { CopyOnWriteArrayList<DownloadStateListener>() }
    /**
     * Compared with Looper.myLooper() to tell whether the caller is on the main thread.
     */
    private val mainLooper = Looper.getMainLooper()
    fun addListener(listener: DownloadStateListener) {
        // If the status is already SUCCESS, nothing is stored and onStart then onStop run on the
        // calling thread before this method returns.
        val added = synchronized(listeners) { !isSuccess() && listeners.add(listener) }
        if (!added) {
            listener.onStart()
            listener.onStop()
        }
    }
    fun isSuccess(): Boolean {
        return status == DownloadCacheSyncStatus.SUCCESS
    }
    /**
     * NONE is ignored. On SUCCESS the listeners are taken and cleared, then notified, so each
     * stored listener gets onStop once.
     */
    fun updateStatus(status: DownloadCacheSyncStatus) {
        // The status is set outside the lock, and only listeners present during this loop get
        // onStart here.
        if (status == DownloadCacheSyncStatus.START) {
            this.status = DownloadCacheSyncStatus.START
            for (listener in listeners) {
                listener.onStart()
            }
        } else if (status == DownloadCacheSyncStatus.SUCCESS) {
            // The status changes inside the lock, so `addListener` cannot slip a listener in after
            // the snapshot while still seeing a status other than SUCCESS.
            val pending = synchronized(listeners) {
                this.status = DownloadCacheSyncStatus.SUCCESS
                listeners.toList().also { listeners.clear() }
            }
            for (listener in pending) {
                listener.onStop()
            }
        }
    }
    /**
     * 缓存同步成功后执行 runnable：runOnMain 为 true 时在主线程执行，否则在非主线程执行
     */
    fun runWhenReady(runnable: Runnable, runOnMain: Boolean) {
        if (status == DownloadCacheSyncStatus.SUCCESS) {
            val isMain = Looper.myLooper() == mainLooper
            // Example: on the main thread with runOnMain false, the task goes to the CPU executor;
            // off the main thread with runOnMain true, it is posted to the main handler.
            if (runOnMain) {
                if (isMain) {
                    runnable.run()
                } else {
                    mainHandler.post(runnable)
                }
            } else {
                if (isMain) {
                    VThreadExecutor
                        .obtainCPUExecutor("GameModelCacheSyncManager.waitIfNeed")
                        .execute(runnable)
                } else {
                    runnable.run()
                }
            }
        } else {
            // If SUCCESS lands between the check above and this call, `addListener` calls onStop
            // directly, and that still dispatches by runOnMain.
            addListener(PendingTask(runOnMain, runnable))
        }
    }
    private class PendingTask(
        private val runOnMain: Boolean,
        private val runnable: Runnable,
    ) : DownloadStateListener {
        override fun onStart() {}
        /**
         * Always hands the task off through a post or the executor, even when the caller is
         * already on the right thread.
         */
        override fun onStop() {
            if (runOnMain) {
                mainHandler.post(runnable)
            } else {
                VThreadExecutor
                    .obtainCPUExecutor("GameModelCacheSyncManager.waitIfNeed.onSuccess")
                    .execute(runnable)
            }
        }
    }
    enum class DownloadCacheSyncStatus {
        /**
         * NONE is only the initial value; `updateStatus` ignores it.
         */
        NONE,START, SUCCESS
    }
}
