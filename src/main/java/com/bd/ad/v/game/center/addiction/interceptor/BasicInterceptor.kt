/*
 * Reads the cached app settings. When their anti-addiction bean exists and is switched off, it
 * decides the check as allowed; otherwise it passes on undecided.
 */
package com.bd.ad.v.game.center.addiction.interceptor

import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.addiction.AddictionContext
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.func.login.model.User

/**
 * First step: lets the game through when the settings switch anti-addiction off.
 */
class BasicInterceptor : AddictionStrategy() {
    override fun intercept(
        addictionContext: AddictionContext?, pkg: String?, elapsedTime: Long,
        downloadModel: GameDownloadModel?, isAccountLogin: Boolean, user: User?, serverTime: Long,
        syncElapsed: Long, needAntiAddiction: Boolean, hasServerData: Boolean, opportunityPage: String
    ): Pair<Boolean, Boolean> {
        val bean = AppSettingsStore.getDefault().cachedSettings?.data?.antiAddictionBean
        // A missing settings bean counts as enabled, so the following steps still run.
        if (bean != null && !bean.isAntiAddictionEnable) {
            // Passes true only when the check comes from the ENTER_GAME page; every other page
            // passes false.
            AntiAddictionLogic.getInstance().triggerCallbackIfTrue(opportunityPage == "ENTER_GAME")
            AntiAddictionLogic.getInstance().updateStateAndReason(101, "anti-addiction disabled by settings, close anti.")
            // Decided, not blocked.
            return true to false
        }
        return false to false
    }
}
