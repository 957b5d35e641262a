/*
 * Click handler for a TextView on the privacy settings screen that routes to the ad privacy
 * setting page and then reports an inner_setting_click event titled ad_setting. It is the only
 * TextView handler here that does not call markLinkClicked first.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.widget.TextView
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class AdSettingClick(private val activity: PrivacySettingActivity) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        // When the proxy result reports isSupported, both the routing and the event below are
        // skipped.
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 26563).isSupported) {
            return
        }

        Router.open(
            PrivacySettingActivity.getActivityContext(activity),
            "//setting/ad_privacy_setting"
        )
        EventTracker.builder().event("inner_setting_click")
            .param("title", "ad_setting")
            .report()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
