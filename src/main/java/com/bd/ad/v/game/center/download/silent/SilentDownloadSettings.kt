package com.bd.ad.v.game.center.download.silent

import com.bd.ad.game.center.common.settings.IVSettings
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadConfig

/**
 * 静默下载配置类settings
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "silent_download_settings")
interface SilentDownloadSettings : IVSettings {

    /**
     * 获取静默下载配置
     */
    val silentDownloadConfig: SilentDownloadConfig?
}
