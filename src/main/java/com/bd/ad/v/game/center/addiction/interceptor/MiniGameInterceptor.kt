/*
 * Decides whether a mini game download may open or must wait for real-name verification. A null
 * model or a non-mini-game gives false to false. If the verification switch is off, or the user is
 * already verified, the result is true to false. A null user or an unverified user gives true to
 * true, after a side effect: a guest login plus state 602 for a null user, or the real-name screen
 * for an unverified one.
 */
package com.bd.ad.v.game.center.addiction.interceptor

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.addiction.AddictionContext
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.minigame.api.MiniGameServiceUtil
import com.bytedance.article.baseapp.app.slideback.ActivityStack

class MiniGameInterceptor :AddictionStrategy(){

    private val tag = "MiniGameInterceptor"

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
        // A null download model is handled exactly like a non-mini-game, so no switch or user
        // checks run.
        if (downloadModel == null || !downloadModel.isMiniGame) {
            VLog.i(tag, "不是小游戏，忽略")
            return false to false
        }
        if (!MiniGameServiceUtil.isMiniGameNeedUserVerify()) {
            VLog.i(tag, "小游戏实名认证开关关闭，直接打开小游戏")
            return true to false
        }

        if (user == null) {
            VLog.i(tag, "下载游戏，当前用户是user is null，直接去下载，并尝试游客登录")
            // Without a user, a guest login is attempted with no callback and the user is asked to
            // retry. State 602 is recorded on the shared logic so the block can be read back
            // later.
            LoginManager.getInstance().guestLogin(null)
            ToastUtils2.show("数据获取失败，请再次尝试")
            interceptWithReason(
                602,
                "guest user is null, intercept."
            )
            return true to true
        }
        if (user.identify) {
            VLog.i(tag, "已认证，直接打开小游戏")
            return true to false
        } else {
            // The verification screen starts from the top activity only when it is a
            // FloatBallActivity; in every other case the application instance is used.
            val topActivity = ActivityStack.getTopActivity()
            CommonRealCerActivity.start(
                if (topActivity !is FloatBallActivity) VApplication.getInstance() else topActivity,
                false,
                "game_download",
                "",
                2
            )
            VLog.i(tag, "未实名认证，拉起实名认证弹窗")
            return true to true
        }
    }

    /**
     * Stores the numeric state and reason on the shared AntiAddictionLogic singleton.
     */
    private fun interceptWithReason(state: Int, reason: String) {
        AntiAddictionLogic.getInstance().updateStateAndReason(state, reason)
    }
}
