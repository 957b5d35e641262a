/*
 * Click handler that marks the tapped TextView and routes to //setting/basic_mode_global. Unlike
 * BasicModeClick, it reports no tracking event.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.widget.TextView
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class BasicModeGlobalClick(private val activity: PrivacySettingActivity) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 26561).isSupported) {
            return
        }
        PrivacySettingActivity.markLinkClicked(activity, it)
        Router.open(
            PrivacySettingActivity.getActivityContext(activity),
            "//setting/basic_mode_global"
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
