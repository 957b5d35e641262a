/*
 * Writes info-level log lines under one fixed tag through VLog, unless the hotfix proxy handles
 * the call first.
 */
package com.bd.ad.mira.ad.feed

import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import kotlin.jvm.JvmStatic

object AdBallLogger {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun log(msg: String) {
        if (PatchProxy.proxy(arrayOf<Any>(msg), null, changeQuickRedirect, true, 667).isSupported) {
            return
        }
        VLog.i("msdk_ad_log-Ball", msg)
    }
}
