/*
 * Carries one home page verified-tips entry as an immutable data class marked IGsonBean; every
 * field except frequency may be null.
 */
package com.bd.ad.v.game.center.settings

import com.bd.ad.v.game.center.base.http.IGsonBean
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class HomePageVerifiedTipsConfig(
    val position: String?,
    val frequency: Int,
    val title: String?,
    val button: String?,
    val url: String?
) : IGsonBean {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
