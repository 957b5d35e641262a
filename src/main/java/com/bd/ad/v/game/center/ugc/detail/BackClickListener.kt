/*
 * Turns a click on the back control into the activity's onBackPressed(), after recording the click
 * with ClickAgent.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BackClickListener(private val activity: UgcGameDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        // ClickAgent records the click before the hotfix check, so it is tracked even when the
        // proxy takes over and back handling is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 30101).isSupported) {
            return
        }
        activity.onBackPressed()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
