package com.bd.ad.v.game.center.debug.manager

import com.bd.ad.v.game.center.AppSettingsStore

/**
 * Debug switch for the cloud games' scalable display mode: stores the choice in the app settings.
 */
class ScalableGameHelper {

    fun useScalableMode() {
        AppSettingsStore.getDefault().putBoolean(KEY_SCALABLE_MODE, true)
    }

    companion object {
        const val KEY_SCALABLE_MODE = "debug_cloud_game_scalable_mode"
    }
}
