/*
 * Hands clicks on the retry control to the activity's retry(), after click tracking and the hotfix
 * check.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RetryClickListener(private val activity: UgcGameDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        // When the hotfix proxy reports the call as supported, the retry is skipped entirely,
        // although the click was already tracked.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 30105).isSupported) {
            return
        }
        activity.retry()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
