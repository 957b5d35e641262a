package com.bd.ad.v.game.center.download.widget.impl.minigame.micro.status

/**
 * Hears how a micro game's mini apk opens and moves between foreground and background; called on
 * the main thread.
 */
interface MiniApkStatusCallback {
    fun onOpenFailed(info: MiniApkStatusInfo)

    fun onOpenSuccess(info: MiniApkStatusInfo)

    fun onBackground(info: MiniApkStatusInfo)

    fun onForeground(info: MiniApkStatusInfo)
}
