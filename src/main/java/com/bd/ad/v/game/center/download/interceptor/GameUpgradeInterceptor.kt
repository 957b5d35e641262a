/*
 * When the game-upgrade setting is on, cancels the plugin task for a game download that is both an
 * update and in plugin mode. It returns -1 on every path, whether or not it cancelled anything.
 */
package com.bd.ad.v.game.center.download.interceptor

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.interceptor.DownloadInterceptor
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.settings.IGameUpgradeSettings
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bytedance.news.common.settings.f
import com.ss.android.download.api.download.DownloadModel

/**
 * 开启独立版本升级的AB
 */
class GameUpgradeInterceptor : DownloadInterceptor {

    override fun intercept(model: DownloadModel): Int {
        val openGameUpgradeAB =
            f.a(IGameUpgradeSettings::class.java).openGameUpgradeAB()
        VLog.d("GameUpgradeInterceptor", "GameUpgradeInterceptor openGameUpgrade = $openGameUpgradeAB")
        if (openGameUpgradeAB && model is GameDownloadModel) {
            if (model.isUpdate && model.isPluginMode) {
                PluginUtils.cancelPluginTask(model.gamePackageName)
            }
        }
        // Returned on every path, whatever the setting or the model type.
        return -1
    }

    /**
     * Larger than the 10 returned by SilentDownloadInterceptor.
     */
    override fun getPriority(): Int {
        return 20
    }
}
