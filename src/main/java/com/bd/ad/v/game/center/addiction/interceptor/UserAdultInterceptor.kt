/*
 * Switches anti-addiction off for a user who is both identity-verified and adult. For such a user
 * it fires the logic's callback, records state 201 and returns true to false. Any other user,
 * including null or verified minors, gets false to true with no side effects.
 */
package com.bd.ad.v.game.center.addiction.interceptor

import com.bd.ad.v.game.center.addiction.AddictionContext
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.func.login.model.User

class UserAdultInterceptor : AddictionStrategy() {

    companion object {
        private const val TAG = "AntiAddiction||UserAdultInterceptor"
    }

    override fun intercept(
        addictionContext: AddictionContext?,
        pkg: String?,
        elapsedTime: Long,
        downloadModel: GameDownloadModel?,
        isFront: Boolean,
        user: User?,
        startTime: Long,
        endTime: Long,
        isFloatBall: Boolean,
        isMicroGame: Boolean,
        opportunityPage: String
    ): Pair<Boolean, Boolean> {
        return if (user != null && user.identify && user.adult) {
            // The flag is true only when opportunityPage equals "ENTER_GAME" exactly; from any
            // other page false is passed.
            AntiAddictionLogic.getInstance()
                .triggerCallbackIfTrue(opportunityPage == "ENTER_GAME")
            VLog.i(
                TAG,
                "当前用户是认证成年人  防沉迷关闭"
            )
            closeForAdult()
            true to false
        } else {
            false to true
        }
    }

    /**
     * Records state 201 with its reason on the shared AntiAddictionLogic singleton.
     */
    private fun closeForAdult() {
        AntiAddictionLogic.getInstance().run {
            updateStateAndReason(
                201, "user is adult, close anti."
            )
        }
    }
}
