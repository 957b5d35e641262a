/*
 * Keeps a duplicate-free list of LocalGameCallback listeners and fans each added, updated or
 * removed game out to all of them through AppUtils.runOnMainThread.
 */
package com.bd.ad.v.game.center.localgame.callback

import com.bd.ad.v.game.center.localgame.bean.LocalGame
import com.bd.ad.v.game.center.utils.AppUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The registered local game callbacks; each event is delivered to all of them on the main thread.
 */
class LocalGameCallbacks {
    /**
     * Copy-on-write, so a callback may add or remove listeners while an event is being delivered;
     * each forEach walks the list as it was when it started.
     */
    private val callbacks = CopyOnWriteArrayList<LocalGameCallback>()

    fun addCallback(callback: LocalGameCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: LocalGameCallback) {
        callbacks.remove(callback)
    }

    fun onGameAdded(game: LocalGame) {
        AppUtils.runOnMainThread { callbacks.forEach { it.onLocalGameAdded(game) } }
    }

    fun onGameUpdated(game: LocalGame) {
        AppUtils.runOnMainThread { callbacks.forEach { it.onLocalGameUpdated(game) } }
    }

    fun onGameRemoved(game: LocalGame) {
        AppUtils.runOnMainThread { callbacks.forEach { it.onLocalGameRemoved(game) } }
    }
}
