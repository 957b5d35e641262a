/*
 * Extends the parent skip-ad coupon detail screen with three additions. Lifecycle callbacks report
 * entry and exit to ActivityAgent.onTrace. onCreate and finish first ask PatchProxy whether to
 * skip their own body. A boolean "noTransition" intent extra turns off the open and close
 * animations, and after creation the launching intent goes to SkipAdResponseHandler with the tag
 * "center_adskip_response".
 */
package com.bd.ad.v.game.center.mine.coupons.activity

import android.os.Bundle

import com.bd.ad.v.game.center.mine.helper.SkipAdResponseHandler
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameSkipAdCouponDetailActivity : SkipAdCouponDetailActivity() {

    /**
     * quickRedirect is shared by all instances and passed to every PatchProxy.proxy call; it
     * starts as null.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
            "onCreate",
            true
        )
        // When PatchProxy reports the call as supported, the rest of onCreate, including
        // super.onCreate, does not run; each method passes its own number, 12071 here and 12072 in
        // finish.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                quickRedirect,
                false,
                12071
            ).isSupported
        ) {
            // The exit trace is still sent on this early return, so every entry trace has a
            // matching exit trace.
            ActivityAgent.onTrace(
                "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
                "onCreate",
                false
            )
            return
        }
        // This runs before super.onCreate so the open animation is replaced; a missing extra reads
        // as false and keeps the normal transition.
        if (intent.getBooleanExtra("noTransition", false)) {
            //关闭加载动画
            overridePendingTransition(0, 0)
        }
        super.onCreate(savedInstanceState)
        // Called after super.onCreate so the parent's setup is finished before the intent is
        // handled.
        SkipAdResponseHandler.handleResponse(this.intent, "center_adskip_response")
        ActivityAgent.onTrace(
            "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
            "onCreate",
            false
        )
    }

    override fun finish() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                12072
            ).isSupported
        ) {
            return
        }
        super.finish()
        // This comes right after super.finish so the zero resources replace the close animation.
        if (intent.getBooleanExtra("noTransition", false)) {
            //关闭加载动画
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Only wraps the parent call in entry and exit traces, as onStart and onWindowFocusChanged
     * also do.
     */
    public override fun onResume() {
        ActivityAgent.onTrace(
            "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
            "onResume",
            false
        )
    }

    public override fun onStart() {
        ActivityAgent.onTrace(
            "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace(
            "com.bd.ad.v.game.center.mine.coupons.activity.GameSkipAdCouponDetailActivity",
            "onWindowFocusChanged",
            false
        )
    }
}
