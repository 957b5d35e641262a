/*
 * Opens the game's privacy policy when clicked. It falls back to a fixed browser route when the
 * entry's link is blank or fails the activity's URL check.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PrivacyClickListener(private val activity: UgcGameDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 30107).isSupported) {
            return
        }
        activity.gameSummary?.gameOtherInfoList?.takeIf { it.isNotEmpty() }?.forEach {
            if (it.title == "隐私政策") {
                // The blank test runs first, so isValidUrl only ever sees a non-blank url. Entries
                // with other titles are ignored, and a missing summary or list does nothing.
                if (it.url.isNullOrBlank() || !activity.isValidUrl(it.url)) {
                    Router.open(activity, "vgame://function?function=browser&url=https%3A%2F%2Fshare.gamecenter.example%2Ffe%2Fprivacy")
                } else {
                    Router.open(activity, it.url)
                }
                // The entry's raw url is logged even when the fallback route was opened, so the
                // log may show null.
                VLog.d("UgcGameDetailActivity", "隐私协议链接：" + it.url)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
