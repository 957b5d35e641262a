/*
 * Works like FirstLinkHandler but for a different fixed page: given a TextView, it has the query
 * activity set it up with initTextView and then open that web page.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.functions.Function1

class SecondLinkHandler(private val activity: PersonalInfoQueryActivity) :
        Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        // Skips both steps when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(arrayOf<Any>(textView), this, changeQuickRedirect, false, 26543).isSupported) {
            return
        }
        PersonalInfoQueryActivity.initTextView(activity, textView)
        PersonalInfoQueryActivity.openWebPage(activity, "https://api.app.example/magic/eco/runtime/release/616f9cc469f8630349ea5f86?appType=app")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
