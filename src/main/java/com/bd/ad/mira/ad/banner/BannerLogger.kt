/*
 * Writes banner log lines to VLog under one shared tag, at info or error level, unless the hotfix
 * proxy reports the call as supported.
 */
package com.bd.ad.mira.ad.banner

import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object BannerLogger {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun logInfo(message: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(message), null, changeQuickRedirect, true, 448).isSupported) return
        VLog.i("game_ad_banner_tag", message)
    }

    @JvmStatic
    fun logError(message: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(message), null, changeQuickRedirect, true, 449).isSupported) return
        VLog.e("game_ad_banner_tag", message)
    }
}
