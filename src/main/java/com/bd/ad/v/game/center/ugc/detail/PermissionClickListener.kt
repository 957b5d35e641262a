/*
 * Opens the link of the game's permission entry when the permission text is clicked, reading the
 * game summary that VideoInfoObserver stored on the activity.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.view.View
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PermissionClickListener(private val activity: UgcGameDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 30106).isSupported) {
            return
        }
        // Every entry whose title equals the permission title is opened, so duplicate entries open
        // several pages. A null summary, a null list or no match does nothing.
        activity.gameSummary?.gameOtherInfoList?.takeIf { it.isNotEmpty() }?.forEach {
            if (it.title == "应用权限") {
                Router.open(activity, it.url)
                VLog.d("UgcGameDetailActivity", "应用权限链接：" + it.url)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
