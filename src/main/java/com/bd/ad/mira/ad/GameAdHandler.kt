package com.bd.ad.mira.ad

import android.os.Bundle
import com.bd.ad.mira.ad.listener.AntiHitCallback
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.vellenor.runtime.PhantomRuntime

/**
 * Asks the host app whether an ad request of the game is blocked by its anti-hit rules.
 */
object GameAdHandler {

    /**
     * Runs on a background thread. Without an answer from the host the request is not blocked.
     */
    @JvmStatic
    fun requestAntiHit(requestId: String, adType: Int, scene: Int, slotId: Long, callback: AntiHitCallback) {
        Thread({
            val args = Bundle().apply {
                putString("request_id", requestId)
                putInt("ad_type", adType)
                putInt("scene", scene)
                putLong("slot_id", slotId)
            }
            val result = try {
                ProviderCaller.call(PhantomRuntime.getInstance().getApplication(), "GameAdProvider", "anti_hit", args)
            } catch (e: Exception) {
                null
            }
            if (result == null) {
                callback.onResult(false, 0, "")
            } else {
                callback.onResult(result.getBoolean("anti_hit", false), result.getInt("code", 0),
                        result.getString("msg") ?: "")
            }
        }, "GameAdAntiHit").start()
    }
}
