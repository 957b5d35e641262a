/*
 * Handles a click by passing the view to ClickAgent and then running the collect activity's
 * back-press handling, unless the PatchProxy check reports the call as supported.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BackClickListener(private val activity: PersonalInfoCollectActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        // When PatchProxy reports support, the click ends here and onBackPressed is skipped,
        // though ClickAgent has already seen it.
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 26528).isSupported) {
            return
        }

        activity.onBackPressed()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
