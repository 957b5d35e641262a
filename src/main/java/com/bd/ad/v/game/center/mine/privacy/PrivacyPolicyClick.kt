/*
 * Click handler for the privacy policy link. It marks the tapped TextView, opens //base/web with a
 * url extra, then reports inner_setting_click titled privacy_policy. It follows the same steps as
 * AppPermissionClick and SdkSettingClick and differs only in url and title.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.os.Bundle
import android.widget.TextView
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class PrivacyPolicyClick(private val activity: PrivacySettingActivity) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 26564).isSupported) {
            return
        }
        PrivacySettingActivity.markLinkClicked(activity, it)
        val params = Bundle()
        params.putString(
            "url",
            "https://api.gamecenter.example/magic/eco/runtime/release/616fa793a0559b03274185ef?appType=gamecenter"
        )
        Router.open(PrivacySettingActivity.getActivityContext(activity), "//base/web", params)
        // The title param is what separates this click from the other inner_setting_click events.
        EventTracker.builder().event("inner_setting_click")
            .param("title", "privacy_policy")
            .report()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
