/*
 * Routes deep links without showing any screen. On creation it logs the intent's data URI, passes
 * it with this activity to DeepLinkRouter.route, then finishes.
 */
package com.bd.ad.v.game.center.router

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @desc 主要执行功能性的 router 任务
 */
class FunctionalRouterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 12921).isSupported) return
        super.onCreate(savedInstanceState)
        VLog.d("FunctionalRouterActivity", "onCreate -> intent.data = ${intent?.data}")
        DeepLinkRouter.route(this, intent?.data)

        // finish runs even when the data is null, so this activity never stays on the back stack.
        finish()
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
