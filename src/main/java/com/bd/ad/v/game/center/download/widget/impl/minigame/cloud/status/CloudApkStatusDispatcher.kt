package com.bd.ad.v.game.center.download.widget.impl.minigame.cloud.status

import com.bd.ad.v.game.center.download.widget.impl.minigame.micro.status.MiniApkStatusDispatcher
import com.bd.ad.v.game.center.download.widget.impl.minigame.micro.status.MiniApkStatusInfo

/**
 * Cloud apk events go to the mini apk status callbacks registered under the same id.
 */
object CloudApkStatusDispatcher {

    fun dispatchBackground(info: CloudApkStatusInfo) {
        MiniApkStatusDispatcher.dispatchBackground(MiniApkStatusInfo(info.cloudApplicationId, info.errorCode))
    }

    fun dispatchForeground(info: CloudApkStatusInfo) {
        MiniApkStatusDispatcher.dispatchForeground(MiniApkStatusInfo(info.cloudApplicationId, info.errorCode))
    }
}
