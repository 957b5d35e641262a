package com.bd.ad.v.game.center.home.launcher2

import com.bd.ad.v.game.center.AppSettingsStore

/**
 * Switches of the home launcher, kept in the app settings store, and the calculator of its pages.
 */
object HomeLauncher2Config {
    private const val KEY_LEGACY = "home_launcher2_legacy"
    private const val KEY_LONG_CLICK = "home_launcher2_long_click"

    /** The old launcher look: one page and no page indicator. */
    val isLegacy: Boolean
        get() = AppSettingsStore.getDefault().getBoolean(KEY_LEGACY, false)

    /** Whether a long press on a launcher game opens its menu. */
    fun isLongClickEnabled(): Boolean = AppSettingsStore.getDefault().getBoolean(KEY_LONG_CLICK, true)

    val gamePositionCalculator: GamePositionCalculator
        get() = GamePositionCalculator
}
