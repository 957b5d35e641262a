/*
 * Handles a tap on the personal information link: it sets up the tapped TextView through the query
 * activity, reports the tap with MineEventTracker, and opens the personal information page with
 * extra options.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.widget.TextView
import com.bd.ad.game.center.common.statistic.ApiUrls
import com.bd.ad.v.game.center.mine.event.MineEventTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.functions.Function1

class PersonalInformationLinkHandler(private val activity: PersonalInfoQueryActivity) :
        Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        // A supported PatchProxy result skips the setup, the tracking and the page opening.
        if (PatchProxy.proxy(arrayOf<Any>(textView), this, changeQuickRedirect, false, 26541).isSupported) {
            return
        }
        PersonalInfoQueryActivity.initTextView(activity, textView)
        MineEventTracker.trackQueryClick()

        // 默认不展示标题栏和导航栏
        val map = mutableMapOf<String, String>()
        map["hideTitleBar"] = "true"
        map["hideNavigationBar"] = "true"
        // Both flags travel as the string "true" in the map given to openWebPage together with the
        // address from ApiUrls.
        PersonalInfoQueryActivity.openWebPage(activity, ApiUrls.PERSONAL_INFORMATION_URL, map)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
