/*
 * Sends a named method call to the provider registered as MiniGameManagerProvider through
 * ProviderCaller2, putting the game id and, if one is given, the callback binder into the call's
 * extras. A bundle passed in by the caller is filled in place and sent as the extras, so its own
 * keys go along with the call. A null context, or any exception thrown by the call, gives null
 * instead of a result.
 */
package com.bd.ad.v.game.center.minigame.ipc

import android.content.Context
import android.os.Bundle
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.ProviderCaller2

/**
 * Calls MiniGameManagerProvider in the main process, handing over the game id and an optional
 * callback binder.
 */
class MiniGameIPCUtil {
    companion object {
        private const val TAG = "MiniGameIPCUtil"
        private const val PROVIDER_NAME = "MiniGameManagerProvider"
        const val KEY_GAME_ID = "micro_application_id"
        const val KEY_CALL_BACK_BINDER = "CALL_BACK_BINDER"

        @JvmOverloads
        fun callMiniGameProvider(
            context: Context?,
            gameId: String,
            method: String,
            callback: IMiniGameInterfaceAdapter?,
            bundle: Bundle? = null
        ): Bundle? {
            // Without a context no provider can be reached.
            if (context == null) {
                return null
            }
            val extras = bundle ?: Bundle()
            // A KEY_GAME_ID the caller already put in the bundle is overwritten by gameId.
            extras.putString(KEY_GAME_ID, gameId)
            if (callback != null) {
                extras.putBinder(KEY_CALL_BACK_BINDER, callback)
            }
            return try {
                ProviderCaller2.call(context, PROVIDER_NAME, method, extras)
            } catch (e: Exception) {
                VLog.e(TAG, "call $method failed", e)
                null
            }
        }
    }
}
