package com.bd.ad.v.game.center.settings

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2

/**
 * des: 游戏升级相关配置
 */
@a_2(a = "game_upgrade_settings")
interface IGameUpgradeSettings : IVSettings {
    /**
     * 是否开启游戏升级实验
     */
    fun openGameUpgradeAB(): Boolean
}
