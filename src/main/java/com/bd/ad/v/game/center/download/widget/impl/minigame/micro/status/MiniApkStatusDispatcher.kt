/*
 * Keeps, for each mini APK id, a queue of status callbacks and relays open-failed, open-success,
 * background and foreground events to them on the main thread. Each dispatch method looks up the
 * queue for the info's id, takes an iterator on the calling thread, and walks it later inside
 * runOnMainThread. ConcurrentLinkedQueue iterators are weakly consistent, so callbacks added or
 * removed between the post and the run may or may not be called.
 */
package com.bd.ad.v.game.center.download.widget.impl.minigame.micro.status

import com.bd.ad.v.game.center.utils.AppUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object MiniApkStatusDispatcher {
    /**
     * Queues are created on first add and removed once emptied, so a present key normally has at
     * least one callback.
     */
    private val callbacks = ConcurrentHashMap<String, ConcurrentLinkedQueue<MiniApkStatusCallback>>()

    fun addCallback(
        microApplicationId: String,
        callback: MiniApkStatusCallback
    ) {
        val callbacks = this.callbacks[microApplicationId]
        if (callbacks != null) {
            // Duplicates, judged by equals, are not added, so one callback is called once per
            // event.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        } else {
            val queue = ConcurrentLinkedQueue<MiniApkStatusCallback>()
            queue.add(callback)
            this.callbacks.put(microApplicationId, queue)
        }
    }

    fun removeCallback(
        microApplicationId: String,
        listener: MiniApkStatusCallback
    ) {
        // An unknown id is a no-op; removing the last callback drops the id's entry.
        val callbacks = this.callbacks[microApplicationId]
        if (callbacks != null) {
            callbacks.remove(listener)
            if (callbacks.size == 0) {
                this.callbacks.remove(microApplicationId)
            }
        }
    }

    fun dispatchOpenFailed(info: MiniApkStatusInfo) {
        // No registered callbacks means nothing is posted to the main thread.
        callbacks[info.microApplicationId]?.let { callbacks ->
            val iterator = callbacks.iterator()
            AppUtils.runOnMainThread {
                while (iterator.hasNext()) {
                    iterator.next().onOpenFailed(info)
                }
            }
        }
    }


    fun dispatchOpenSuccess(info: MiniApkStatusInfo) {
        // Same dispatch pattern, calling onOpenSuccess.
        callbacks[info.microApplicationId]?.let { callbacks ->
            val iterator = callbacks.iterator()
            AppUtils.runOnMainThread {
                while (iterator.hasNext()) {
                    iterator.next().onOpenSuccess(info)
                }
            }
        }
    }

    fun dispatchBackground(info: MiniApkStatusInfo) {
        // Same dispatch pattern, calling onBackground.
        callbacks[info.microApplicationId]?.let { callbacks ->
            val iterator = callbacks.iterator()
            AppUtils.runOnMainThread {
                while (iterator.hasNext()) {
                    iterator.next().onBackground(info)
                }
            }
        }
    }

    fun dispatchForeground(info: MiniApkStatusInfo) {
        // Same dispatch pattern, calling onForeground.
        callbacks[info.microApplicationId]?.let { callbacks ->
            val iterator = callbacks.iterator()
            AppUtils.runOnMainThread {
                while (iterator.hasNext()) {
                    iterator.next().onForeground(info)
                }
            }
        }
    }
}
