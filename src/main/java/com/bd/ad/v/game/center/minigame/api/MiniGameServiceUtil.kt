/*
 * Static entry points for other modules. Each forwards to MiniGameOperator, MiniGameProcessUtil,
 * MiniGameProcessManager or the mini game settings, and @JvmStatic lets Java call them as plain
 * static methods. A game counts as running while MiniGameProcessManager holds a hash for its app
 * id.
 */
package com.bd.ad.v.game.center.minigame.api

import android.content.Context
import android.os.Bundle
import com.bd.ad.v.game.center.minigame.MiniGameOperator
import com.bd.ad.v.game.center.minigame.MiniGameProcessUtil
import com.bd.ad.v.game.center.minigame.api.callback.MiniGameLifeCycleCallback
import com.bd.ad.v.game.center.minigame.event.MiniGameProcessManager
import com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting
import com.bytedance.news.common.settings.SettingsManager

/** 小游戏模块对外入口 */
class MiniGameServiceUtil {
    companion object {
        @JvmStatic
        fun getMiniGameService(): MiniGameOperator = MiniGameOperator

        @JvmStatic
        fun isMiniAppProcess(context: Context): Boolean = MiniGameProcessUtil.isMiniAppProcess(context)

        /** 小游戏实名认证开关，取自 mini_game_common_settings.need_user_verify，缺省打开 */
        @JvmStatic
        fun isMiniGameNeedUserVerify(): Boolean {
            // When the common settings object or the key is missing, the switch reads as on. For
            // example, absent settings give true.
            val common = SettingsManager.obtain(IMiniGameSetting::class.java).miniGameCommonSettings
            return common?.optBoolean("need_user_verify", true) ?: true
        }

        @JvmStatic
        fun openMiniGame(context: Context, appId: String, bundle: Bundle, callback: MiniGameLifeCycleCallback?) {
            MiniGameOperator.openGame(context, appId, bundle, callback)
        }

        /**
         * True only between MiniGameProcessManager.onLaunch and onProcessExit for this id. A null
         * id gives false.
         */
        @JvmStatic
        fun isMiniGameRunning(appId: String?): Boolean = MiniGameProcessManager.getHash(appId) != null

        @JvmStatic
        fun getHash(appId: String?): String? = MiniGameProcessManager.getHash(appId)

        /**
         * Only forgets the running record. Unlike killProcess, it ends no process.
         */
        @JvmStatic
        fun removeMiniGameBinder(appId: String?) {
            MiniGameProcessManager.onProcessExit(appId)
        }

        @JvmStatic
        fun killProcess(appId: String?) {
            MiniGameOperator.killProcess(appId)
        }
    }
}
