/*
 * Turns the shared web page screen into a full-screen one. After the parent builds its views, both
 * layout guidelines are pinned to offset 0 so the content starts at the top edge. The lifecycle
 * overrides only wrap the parent calls in trace markers.
 */
package com.bd.ad.v.game.center.base.web

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 用于显示全屏H5信息的Activity
 */
class CommonFullWebActivity : CommonWebActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun initView() {
        // If the proxy reports the call as supported, the parent setup and both guideline changes
        // are skipped.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2910).isSupported) return
        super.initView()
        // Runs after super.initView(), so these zero offsets replace any value the parent gives
        // the guidelines.
        binding.topGuideline.setGuidelineBegin(0)
        binding.contentGuideline.setGuidelineBegin(0)
    }

    override fun onCreate(bundle: Bundle?) {
        // A start marker (true) goes before the parent call and an end marker (false) after it, so
        // the parent's work falls between the two.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonFullWebActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonFullWebActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonFullWebActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonFullWebActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonFullWebActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonFullWebActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.web.CommonFullWebActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
