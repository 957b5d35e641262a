/*
 * Plain View.OnClickListener that reports the click to ClickAgent and then closes the privacy
 * settings activity.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class FinishClickListener(private val activity: PrivacySettingActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // ClickAgent is told of the click before the patch check, so it also sees clicks that a
        // patch intercepts.
        ClickAgent.onClick(v)
        // A hotfix patch may take over this method.
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 26556).isSupported) {
            return
        }
        activity.finish()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
