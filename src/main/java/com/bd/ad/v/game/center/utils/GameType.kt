/*
 * Classifies a package as PLUGIN_GAME when GameModelManager returns a game for it. It returns
 * UNKNOWN otherwise, including for a null or empty name, which never reaches the lookup.
 */
package com.bd.ad.v.game.center.utils

import android.text.TextUtils

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager

import kotlin.jvm.JvmStatic

enum class GameType {

    //集成了插件的游戏类型
    PLUGIN_GAME,

    UNKNOWN;

    companion object {

        @JvmStatic
        fun getGameType(packageName: String?): GameType {
            if (TextUtils.isEmpty(packageName)) return UNKNOWN
            val game = GameModelManager.getInstance().getGameByPackage(packageName)
            return if (game != null) {
                PLUGIN_GAME
            } else UNKNOWN
        }
    }
}
