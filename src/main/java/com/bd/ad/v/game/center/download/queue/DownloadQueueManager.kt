package com.bd.ad.v.game.center.download.queue

import android.content.Context
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The download queue: games waiting for a free slot, started by the queue strategy.
 */
class DownloadQueueManager private constructor() {
    private val strategy: DownloadQueueStrategy = DefaultDownloadQueueStrategy()

    /** Games put in the waiting state, matched by game id. */
    private val waiting = CopyOnWriteArrayList<GameDownloadModel>()

    init {
        strategy.start()
    }

    /** A null model is never queued. */
    fun isInQueue(model: GameDownloadModel?): Boolean {
        model ?: return false
        return waiting.any { it.gameId == model.gameId } || strategy.isQueued(model)
    }

    /** Hands a new download to the strategy, which opens the loading page and starts it. */
    fun enqueue(context: Context, model: GameDownloadModel) {
        strategy.addToQueue(context, model)
        strategy.enqueueIfPaused(model)
        if (strategy.isQueued(model) && waiting.none { it.gameId == model.gameId }) {
            waiting.add(model)
        }
    }

    fun remove(model: GameDownloadModel) {
        waiting.removeAll { it.gameId == model.gameId }
    }

    /** A click on a waiting game takes it out of the queue and starts it now. */
    fun handleWaitingClick(model: GameDownloadModel) {
        remove(model)
        GameTaskManager.getInstance().unqueueDownload(model)
        GameTaskManager.getInstance().startDownload(model)
    }

    /** Waiting labels are shown only while the queue strategy is on. */
    fun shouldShowWaiting(): Boolean {
        return strategy.isEnabled()
    }

    fun pauseAll() {
        strategy.pauseAll()
    }

    fun resumeAll() {
        strategy.resumeAll()
    }

    fun cancelAll() {
        waiting.clear()
    }

    companion object {
        // The getter of the lazy delegate would clash with getInstance() below.
        @get:JvmName("lazyInstance")
        private val instance: DownloadQueueManager by lazy { DownloadQueueManager() }

        @JvmStatic
        fun getInstance(): DownloadQueueManager = instance
    }
}
