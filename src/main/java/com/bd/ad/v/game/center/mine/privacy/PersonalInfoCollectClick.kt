/*
 * Click handler that marks the tapped TextView and routes to //setting/personal_info_collect. It
 * passes no extras and reports no tracking event.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.widget.TextView
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class PersonalInfoCollectClick(private val activity: PrivacySettingActivity) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 26560).isSupported) {
            // Returns before marking when the proxy result reports isSupported, so a patch fully
            // replaces this body.
            return
        }
        PrivacySettingActivity.markLinkClicked(activity, it)
        Router.open(PrivacySettingActivity.getActivityContext(activity), "//setting/personal_info_collect")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
