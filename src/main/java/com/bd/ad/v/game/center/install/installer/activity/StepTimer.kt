/*
 * Logs the time between consecutive steps. Each logStep call prints the milliseconds since the
 * previous call, or since construction for the first call, then moves the mark forward.
 */
package com.bd.ad.v.game.center.install.installer.activity

import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class StepTimer {

    private var lastTimeMillis: Long = System.currentTimeMillis()

    fun logStep(tag: String) {
        if (PatchProxy.proxy(arrayOf<Any>(tag), this, changeQuickRedirect, false, 25007).isSupported) {
            return
        }
        VLog.d(
            "installer_loading",
            "【" + tag + "】耗时：" + (System.currentTimeMillis() - lastTimeMillis)
        )
        // This is a second clock read, so the time spent writing the log counts toward the next
        // step.
        lastTimeMillis = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
