package com.bd.ad.v.game.center.gamesdk

import com.bd.ad.v.game.center.base.log.VLog

/** Log of the IPC bridge between the app and the games' SDK. */
object IpcLogger {
    private const val TAG = "GameSdkIpc"

    fun log(msg: String) {
        VLog.i(TAG, msg)
    }

    fun logError(msg: String, e: Throwable?) {
        VLog.e(TAG, msg, e)
    }
}
