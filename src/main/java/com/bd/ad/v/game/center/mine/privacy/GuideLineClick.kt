/*
 * Click handler attached to a ConstraintLayout rather than a TextView. It marks the binding's
 * tvGuideLine label as clicked and opens the //base/web route with a url extra. Unlike the other
 * handlers it is public, and it reports no tracking event.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GuideLineClick(private val activity: PrivacySettingActivity) :
    Function1<ConstraintLayout, Unit> {
    override fun invoke(it: ConstraintLayout) {
        if (PatchProxy.proxy(
                arrayOf<Any>(it),
                this,
                changeQuickRedirect,
                false,
                26558
            ).isSupported
        ) {
            return
        }
        // The clicked view is the container, so the label to mark is fetched from the activity
        // binding instead of using it.
        PrivacySettingActivity.markLinkClicked(
            activity,
            PrivacySettingActivity.getBinding(
                activity
            ).tvGuideLine
        )

        val params = Bundle()
        params.putString(
            "url",
            "https://api.gamecenter.example/magic/eco/runtime/release/616faaf8c23382033603edb0?appType=gamecenter"
        )
        Router.open(
            PrivacySettingActivity.getActivityContext(activity),
            "//base/web",
            params
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
