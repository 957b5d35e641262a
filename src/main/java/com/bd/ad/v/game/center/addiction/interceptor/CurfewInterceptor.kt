/*
 * Works out the current hour from the server time plus the time elapsed since that time was
 * synced, and tests it against the prohibit window. It blocks only at the configured intercept
 * page or on ENTER_GAME.
 */
package com.bd.ad.v.game.center.addiction.interceptor

import android.os.SystemClock
import com.bd.ad.v.game.center.addiction.AddictionContext
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.addiction.helper.AntiAddictionTime
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.func.login.model.User

/**
 * A user without real-name verification is blocked during the curfew hours at the configured
 * intercept time.
 */
class CurfewInterceptor : AddictionStrategy() {
    override fun intercept(
        addictionContext: AddictionContext?, pkg: String?, elapsedTime: Long,
        downloadModel: GameDownloadModel?, isAccountLogin: Boolean, user: User?, serverTime: Long,
        syncElapsed: Long, needAntiAddiction: Boolean, hasServerData: Boolean, opportunityPage: String
    ): Pair<Boolean, Boolean> {
        // An identified user, or a server time not yet known (zero or less), leaves this step
        // undecided.
        if (user?.identify == true || serverTime <= 0) {
            return false to false
        }
        val start = AntiAddictionTime.getProhibitStart()
        val end = AntiAddictionTime.getProhibitEnd()
        // A negative bound means no window is set.
        if (start < 0 || end < 0) {
            return false to false
        }
        val hour = AntiAddictionTime.getHourOfDay(serverTime + (SystemClock.elapsedRealtime() - syncElapsed))
        // A window that crosses midnight wraps: with start 22 and end 8, hours 23 and 3 are inside
        // and hour 8 is not. If start equals end, the window is empty.
        val inCurfew = if (end >= start) hour in start until end else hour >= start || hour < end
        if (!inCurfew) {
            return false to false
        }
        val logic = AntiAddictionLogic.getInstance()
        if (opportunityPage == logic.getInterceptTime() || opportunityPage == "ENTER_GAME") {
            logic.showCurfewUi(addictionContext, opportunityPage)
            logic.updateStateAndReason(504, "user is not identified and in curfew, intercept.")
            return true to true
        }
        return false to false
    }
}
