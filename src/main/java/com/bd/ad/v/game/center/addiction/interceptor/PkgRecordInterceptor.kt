/*
 * For a user who isn't identified, opens the real-name screen when the game's package is unknown
 * or differs from lastPkg. It blocks the game either way, even when no screen was opened.
 */
package com.bd.ad.v.game.center.addiction.interceptor

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.addiction.AddictionContext
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.func.login.model.User
import com.bytedance.article.baseapp.app.slideback.ActivityStack

/**
 * Last step, for a user without real-name verification: asks for it once per game package and
 * blocks the game until it is done.
 */
class PkgRecordInterceptor : AddictionStrategy() {

    /**
     * In this class, only setLastPkg writes it.
     */
    private var lastPkg = ""

    fun setLastPkg(pkg: String) {
        lastPkg = pkg
    }

    override fun intercept(
        addictionContext: AddictionContext?, pkg: String?, elapsedTime: Long,
        downloadModel: GameDownloadModel?, isAccountLogin: Boolean, user: User?, serverTime: Long,
        syncElapsed: Long, needAntiAddiction: Boolean, hasServerData: Boolean, opportunityPage: String
    ): Pair<Boolean, Boolean> {
        // A null or identified user passes on undecided.
        if (user == null || user.identify) {
            return false to false
        }
        // The download model's package wins over pkg. With neither, the empty string forces the
        // screen to open.
        val current = downloadModel?.gamePackageName ?: pkg ?: ""
        val logic = AntiAddictionLogic.getInstance()
        if (current.isEmpty() || current != lastPkg) {
            val top = ActivityStack.getTopActivity()
            val inGame = opportunityPage == "ENTER_GAME"
            // The waiting action's callback is kept until the real-name screen closes.
            logic.setClearCallbackOnFinish(false)
            // The floating-ball activity is the context when it is on top, otherwise the
            // application. On entering a game the tip type is 1; anywhere else it is 2 and the
            // reason is game_download.
            CommonRealCerActivity.start(if (top is FloatBallActivity) top else VApplication.getInstance(),
                inGame, if (inGame) "" else "game_download", "", if (inGame) 1 else 2)
            logic.updateLastShowPkg()
        }
        logic.updateStateAndReason(505, "user is not identified, intercept.")
        return true to true
    }
}
