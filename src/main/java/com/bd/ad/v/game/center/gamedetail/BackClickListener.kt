/*
 * Click listener that sends the gift list activity back through its own onBackPressed.
 */
package com.bd.ad.v.game.center.gamedetail

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BackClickListener internal constructor(
        private val activity: GameGiftListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ClickAgent sees the click before the proxy check, so the click is recorded even when the
        // body is skipped.
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v),  /* this */this, patchRedirect,  /* isStatic */false, 21428).isSupported) {
            return
        }
        activity.onBackPressed()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
