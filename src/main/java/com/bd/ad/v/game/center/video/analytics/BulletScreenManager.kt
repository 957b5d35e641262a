/*
 * Stores the bullet screen on/off setting under "bullet_screen_open" and notifies each registered
 * ToggleListener of the new state, in HashSet iteration order.
 */
package com.bd.ad.v.game.center.video.analytics

import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.video.listener.ToggleListener
import java.util.HashSet

object BulletScreenManager {
    private val listeners = HashSet<ToggleListener>()

    fun setBulletScreenOpen(open: Boolean) {
        AppSettingsStore.getDefault().putBoolean("bullet_screen_open", open)
        for (listener: ToggleListener in listeners) {
            listener.onStateChanged(open)
        }
    }

    fun addListener(listener: ToggleListener) {
        // Each listener is held at most once, so it gets one onStateChanged per
        // setBulletScreenOpen call.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ToggleListener) {
        listeners.remove(listener)
    }
}
