/*
 * Click handler that marks the tapped TextView, routes to //setting/basic_mode, then reports an
 * inner_setting_click event. The event title is personalized, not a name that matches the route.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.widget.TextView
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class BasicModeClick(private val activity: PrivacySettingActivity) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        // When the proxy result reports isSupported, this returns before marking, routing or
        // reporting.
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 26562).isSupported) {
            return
        }
        PrivacySettingActivity.markLinkClicked(activity, it)
        Router.open(
            PrivacySettingActivity.getActivityContext(activity),
            "//setting/basic_mode"
        )
        EventTracker.builder().event("inner_setting_click")
            .param("title", "personalized")
            .report()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
