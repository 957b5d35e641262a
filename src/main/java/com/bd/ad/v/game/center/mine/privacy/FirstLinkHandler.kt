/*
 * Acts as a one-argument callback taking a TextView: it lets the query activity set up that view
 * through initTextView, then asks the activity to open a fixed web page.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.functions.Function1

class FirstLinkHandler(private val activity: PersonalInfoQueryActivity) :
        Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        // When PatchProxy reports the call as supported, neither the view setup nor the page
        // opening happens.
        if (PatchProxy.proxy(arrayOf<Any>(textView), this, changeQuickRedirect, false, 26542).isSupported) {
            return
        }
        PersonalInfoQueryActivity.initTextView(activity, textView)
        PersonalInfoQueryActivity.openWebPage(activity, "https://api.app.example/magic/eco/runtime/release/616f9b64af975303ce423ed0?appType=app")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
