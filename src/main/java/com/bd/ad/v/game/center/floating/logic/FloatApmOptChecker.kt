/*
 * Reads the floatApmOpt flag from the floating-ball style in the default app settings. A
 * PatchProxy.proxy call with quickRedirect runs first, and when it reports isSupported its result
 * is returned instead.
 */
package com.bd.ad.v.game.center.floating.logic

import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.floating.model.FloatingBallStyle
import com.bd.ad.v.game.center.mine.bean.SettingModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object FloatApmOptChecker {

    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    fun isFloatApmOptEnabled(): Boolean {
        with(PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 19599)) {
            if (isSupported) return result as Boolean
        }

        val model: SettingModel = AppSettingsStore.getDefault().settings
        val floatingBallStyle: FloatingBallStyle? = model.data.floatingBallStyle
        // A missing style or flag counts as false.
        return floatingBallStyle?.floatApmOpt ?: false
    }

}
