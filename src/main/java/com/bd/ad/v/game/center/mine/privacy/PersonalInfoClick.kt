/*
 * Click handler that marks the tapped TextView and starts PersonalInfoQueryActivity with an
 * explicit Intent instead of going through Router. It reports no event.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.content.Intent
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class PersonalInfoClick(private val activity: PrivacySettingActivity) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 26559).isSupported) {
            return
        }
        PrivacySettingActivity.markLinkClicked(activity, it)
        // The activity itself is the Context here; getActivityContext is not used.
        val intent = Intent(activity, PersonalInfoQueryActivity::class.java)
        activity.startActivity(intent)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
