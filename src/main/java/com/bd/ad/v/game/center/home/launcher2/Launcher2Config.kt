package com.bd.ad.v.game.center.home.launcher2

import com.bd.ad.v.game.center.AppSettingsStore

/**
 * Switches of the second launcher version, kept in the app settings store.
 */
object Launcher2Config {
    private const val KEY_ENABLED = "launcher2_enabled"
    private const val KEY_DELAY = "launcher2_delay_enabled"

    val enabled: Boolean
        get() = AppSettingsStore.getDefault().getBoolean(KEY_ENABLED, true)

    /** Whether the launcher waits for the feed before it loads. */
    val isDelayEnabled: Boolean
        get() = AppSettingsStore.getDefault().getBoolean(KEY_DELAY, false)
}
