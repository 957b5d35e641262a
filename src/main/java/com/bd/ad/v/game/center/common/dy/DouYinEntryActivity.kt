package com.bd.ad.v.game.center.common.dy

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.b.b_2
import com.bytedance.sdk.open.aweme.common.model.BaseResp

/**
 * Entry the Douyin app returns to with a result. The result goes to the waiting callbacks of
 * DouYinManager, which are then dropped; the callbacks finish this activity.
 */
class DouYinEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing to deliver without a pending request.
        if (DouYinManager.authCallbacks.isEmpty() && DouYinManager.getListeners().isEmpty()) {
            finish()
        }
    }

    fun onResp(resp: BaseResp) {
        when (resp) {
            is Authorization.Response -> {
                val callbacks = DouYinManager.authCallbacks.toList()
                DouYinManager.authCallbacks.clear()
                callbacks.forEach { it.onAuthResult(this, resp, resp) }
            }
            is b_2.b_3 -> {
                val listeners = DouYinManager.getListeners().toList()
                DouYinManager.getListeners().clear()
                listeners.forEach { it.onResp(this, resp, resp) }
            }
            else -> finish()
        }
    }
}
