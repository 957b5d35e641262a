/*
 * Variant of the exchange-center screen that returns true from isFinishAfterExchange, can suppress
 * its open and close transitions, and passes its launch intent to SkipAdResponseHandler. When the
 * boolean extra noTransition is true, overridePendingTransition(0, 0) is applied before the
 * parent's onCreate and again after super.finish, so neither entering nor leaving animates. The
 * remaining lifecycle overrides add ActivityAgent trace calls and otherwise defer to the parent.
 */
package com.bd.ad.v.game.center.exchange

import android.os.Bundle
import com.bd.ad.v.game.center.mine.helper.SkipAdResponseHandler
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameExchangeCenterActivity : ExchangeCenterActivity() {
    companion object {
        /**
         * The redirect slot read by the PatchProxy checks in onCreate and finish; the other
         * overrides do not consult it.
         */
        var changeQuickRedirect18: ChangeQuickRedirect? = null
    }
    override fun isFinishAfterExchange(): Boolean = true
    val isCanShowDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this,
                GameExchangeCenterActivity.changeQuickRedirect18, false, 8798).isSupported
        ) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity", "onCreate", false)
            return
        }
        // Read before super.onCreate so the zero transition is requested ahead of the parent's
        // setup; a missing extra counts as false.
        val noTransition = getIntent().getBooleanExtra(
            "noTransition",
            false
        )
        if (noTransition) {
            overridePendingTransition(0, 0)
        }
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        // Runs after super.onCreate, handing the launch intent over together with the key
        // center_shop_response.
        SkipAdResponseHandler.handleResponse(intent, "center_shop_response")
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity", "onCreate", false)
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                GameExchangeCenterActivity.changeQuickRedirect18, false, 8799).isSupported
        ) {
            return
        }
        // overridePendingTransition is called after super.finish so it applies to the exit; the
        // flag is read again from the launch intent on every finish.
        super.finish()
        val noTransition = getIntent().getBooleanExtra(
            "noTransition",
            false
        )
        if (noTransition) {
            overridePendingTransition(0, 0)
        }

    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.GameExchangeCenterActivity", "onWindowFocusChanged",
            true)
        super.onWindowFocusChanged(hasFocus)
    }

}
