/*
 * Shows a try-play dialog before the mini game starts when
 * LoginHintHelper.shouldShowHint("before") is true, and otherwise moves straight to the next
 * checker. Choosing try-play, or logging in successfully from the dialog, stores
 * need_show_before_game_dialog as false and then calls proceed(). A failed login only writes a log
 * line, so the chain does not continue from this checker.
 */
package com.bd.ad.v.game.center.minigame.launch

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.minigame.MiniGameKevaRepo
import com.bd.ad.v.game.center.minigame.dialog.TryPlayDialogFragment

/**
 * 登录拦截：展示登录弹窗
 */
internal class LoginTipChecker(activity: FragmentActivity, private val extras: Bundle?) : AbsLaunchChecker(activity),
    AccountLoginCallback, TryPlayDialogFragment.OnClickListener {

    private val TAG: String
    override fun check() {
        if (LoginHintHelper.shouldShowHint("before")) {
            LoginHintHelper.showTryPlayDialog(activity, extras, this)
        } else {
            proceed()
        }
    }

    override fun onTryPlayClick() {
        VLog.d(TAG, "onTryPlayClick: 点击试玩，继续启动小游戏")
        MiniGameKevaRepo.get().storeBoolean("need_show_before_game_dialog", false)
        proceed()
    }

    override fun onLoginClick() {
        VLog.d(TAG, "onLoginClick: 点击去登录")
        LoginManager.getInstance().accountLogin(activity, this)
    }

    override fun onBindOrLoginSuc(user: User?) {
        VLog.d(TAG, "onBindOrLoginSuc: 登录成功，继续启动小游戏")
        MiniGameKevaRepo.get().storeBoolean("need_show_before_game_dialog", false)
        // Posting to the main thread handler runs the next check later, on that thread, instead of
        // inside the login callback.
        MainThreadHandler.getHandler().post { proceed() }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        VLog.d(TAG, "onFail: errCode=$errCode，errMsg=$errMsg")
    }

    init {
        TAG = "LoginTipChecker"
    }
}
