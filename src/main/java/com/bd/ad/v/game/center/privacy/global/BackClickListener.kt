/*
 * Makes a view click act like the back key of the owning BasicModeGlobalActivity, after reporting
 * the click to ClickAgent.
 */
package com.bd.ad.v.game.center.privacy.global

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BackClickListener(private val activity: BasicModeGlobalActivity) : View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        // When the proxy reports the call as supported, onBackPressed is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 27908).isSupported) return
        activity.onBackPressed()
    }

}
