/*
 * Stops a game from opening when strict real-name popups are on and the user is not marked as
 * identified: it opens the real-name screen instead and updates the logic's state and reason. The
 * returned pair is false to false to let the game go on and true to true when it is blocked.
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
 * A game marked for strict real-name needs a verified user before it opens; others go on.
 */
class SubGameInterceptor : AddictionStrategy() {
    override fun intercept(
        addictionContext: AddictionContext?, pkg: String?, elapsedTime: Long,
        downloadModel: GameDownloadModel?, isAccountLogin: Boolean, user: User?, serverTime: Long,
        syncElapsed: Long, needAntiAddiction: Boolean, hasServerData: Boolean, opportunityPage: String
    ): Pair<Boolean, Boolean> {
        // A null user counts as unverified, since only identify == true passes.
        if (!AntiAddictionLogic.getInstance().isIdentifyStrictPopup() || user?.identify == true) {
            return false to false
        }
        val top = ActivityStack.getTopActivity()
        val inGame = opportunityPage == "ENTER_GAME"
        AntiAddictionLogic.getInstance().setClearCallbackOnFinish(false)
        // The screen is started from the floating ball activity when that is on top, else from the
        // application context. Entering a game passes an empty source and 1; a download passes
        // game_download and 2.
        CommonRealCerActivity.start(if (top is FloatBallActivity) top else VApplication.getInstance(),
            inGame, if (inGame) "" else "game_download", "", if (inGame) 1 else 2)
        AntiAddictionLogic.getInstance().updateStateAndReason(603, "strict game needs real name, intercept.")
        return true to true
    }
}
