package com.bd.ad.v.game.center.localgame.manager

import com.bd.ad.v.game.center.base.utils.SpUtils

/**
 * Stored state of the local (installed) games feature: the app-list permission, the permission
 * popup times and how far the local game table has been loaded.
 */
object LocalGameAccessChecker {

    private const val KEY_PERMISSION = "local_game_permission_granted"
    private const val KEY_LOADED = "local_game_loaded"
    private const val KEY_MIGRATED = "local_game_migrated"
    private const val KEY_POPUP_TIME = "local_game_popup_time"
    private const val KEY_FIRST_OPEN_TIME = "local_game_first_open_time"

    /** The popup is not shown again within this time after it was shown or the app first opened. */
    private const val POPUP_INTERVAL_MS = 24 * 60 * 60 * 1000L

    /** True once the local game list has been read from the device and stored. */
    var isLoaded: Boolean
        get() = SpUtils.getBoolean(KEY_LOADED, false)
        set(value) = SpUtils.putBoolean(KEY_LOADED, value)

    /** True once the local game table holds data. */
    var isMigrated: Boolean
        get() = SpUtils.getBoolean(KEY_MIGRATED, false)
        set(value) = SpUtils.putBoolean(KEY_MIGRATED, value)

    val isDbReady: Boolean
        get() = isMigrated

    fun hasPermission(): Boolean = SpUtils.getBoolean(KEY_PERMISSION, false)

    fun setPermissionGranted(granted: Boolean) {
        SpUtils.putBoolean(KEY_PERMISSION, granted)
    }

    /** The installed-games list is used only with the user's permission. */
    fun isEnabled(): Boolean = hasPermission()

    /** Makes the next load read the device list again. */
    fun refresh() {
        isLoaded = false
    }

    fun recordPopupTime(time: Long) {
        SpUtils.putLong(KEY_POPUP_TIME, time)
    }

    @JvmStatic
    fun setFirstOpenTime(time: Long) {
        SpUtils.putLong(KEY_FIRST_OPEN_TIME, time)
    }

    fun isPopupSuppressed(): Boolean {
        val now = System.currentTimeMillis()
        val lastPopup = SpUtils.getLong(KEY_POPUP_TIME, 0L)
        val firstOpen = SpUtils.getLong(KEY_FIRST_OPEN_TIME, 0L)
        return now - lastPopup < POPUP_INTERVAL_MS || now - firstOpen < POPUP_INTERVAL_MS
    }
}
