package com.bd.ad.v.game.center.minigame.launch

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.minigame.MiniGameKevaRepo
import com.bd.ad.v.game.center.minigame.MiniGameStarter
import com.bd.ad.v.game.center.minigame.dialog.TryPlayDialogFragment
import com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting
import com.bytedance.news.common.settings.SettingsManager

/**
 * Decides when a mini game asks for login, from the "minigame_login_hint_time" setting
 * ("none", "before", ...).
 */
object LoginHintHelper {

    private fun hintTime(): String? =
        SettingsManager.obtain(IMiniGameSetting::class.java).miniGameLoginHintTime

    /**
     * True when the setting names [time], no account is logged in and the hint for that time was
     * not answered yet.
     */
    fun shouldShowHint(time: String): Boolean {
        if (hintTime() != time) return false
        if (LoginManager.getInstance().isAccountLogin) return false
        return MiniGameKevaRepo.get().getBoolean("need_show_${time}_game_dialog", true)
    }

    fun showTryPlayDialog(activity: FragmentActivity, extras: Bundle?, listener: TryPlayDialogFragment.OnClickListener) {
        if (activity.isFinishing || activity.isDestroyed) return
        TryPlayDialogFragment.newInstance(extras, listener)
            .show(activity.supportFragmentManager, TryPlayDialogFragment.TAG)
    }

    /**
     * A mini game already ran as a guest while login hints are on, so it must restart to pick up
     * the account.
     */
    fun needReopenMiniGame(): Boolean {
        val time = hintTime()
        return !time.isNullOrEmpty() && time != "none" && MiniGameStarter.lastAppId.isNotEmpty()
    }
}
