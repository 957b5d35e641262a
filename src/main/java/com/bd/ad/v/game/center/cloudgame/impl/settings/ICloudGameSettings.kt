/*
 * Declares the cloud-game settings, annotated with cloud_settings: an int waiting time and a
 * nullable retry-strategy bean, both implemented by the $$Impl class.
 */
package com.bd.ad.v.game.center.cloudgame.impl.settings

import com.bd.ad.v.game.center.cloudgame.impl.model.InitRetryBean
import com.bd.ad.game.center.common.settings.IVSettings

@com.bytedance.news.common.settings.api.annotation.a_2(a = "cloud_settings")
interface ICloudGameSettings : IVSettings {
    val longestWaitingTime: Int

    /**
     * 用于给云游戏配置的重试策略
     */
    val initRetryBean: InitRetryBean?
}
