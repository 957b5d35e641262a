package com.bd.ad.v.game.center.download.widget.impl.minigame.wx.status

/**
 * Hears how a mini game's apk opens and closes; called on the main thread.
 */
interface WxMiniApkStatusCallback {
    fun onOpenMiniApkStart(info: MiniApkStatusInfo)

    fun onOpenMiniApkSucceed(info: MiniApkStatusInfo)

    fun onOpenMiniApkFailed(info: MiniApkStatusInfo)

    fun onMiniApkClosed(info: MiniApkStatusInfo)
}
