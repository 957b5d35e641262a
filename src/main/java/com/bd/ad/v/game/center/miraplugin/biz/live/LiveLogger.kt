package com.bd.ad.v.game.center.miraplugin.biz.live

import com.bd.ad.v.game.center.base.log.VLog

/**
 * Logs live plugin errors together with the plugin state they happened in.
 */
object LiveLogger {
    private const val TAG = "LivePlugin"

    fun reportError(pluginState: Int, msg: String?) {
        VLog.e(TAG, "state = $pluginState, error = $msg")
    }
}
