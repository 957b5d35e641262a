package com.bd.ad.v.game.center.download.listener

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

/**
 * A DownloadEventListener that sorts the download-button events into the actions a page logs:
 * download (install, or a download waiting for its URL), update, open (a game or a mini game),
 * agreement, and reserve changes through onStatusChanged (21 reserve, 22 un-reserve).
 */
abstract class DownloadStateListener : DownloadEventListener {

    abstract fun onAgreement(model: GameDownloadModel?)

    abstract fun onDownload(model: GameDownloadModel?)

    abstract fun onUpdate(model: GameDownloadModel?)

    abstract fun onOpen(model: GameDownloadModel?)

    abstract override fun onStatusChanged(status: Int, model: GameDownloadModel?)

    override fun onInstall(model: GameDownloadModel?) = onDownload(model)

    override fun onDownloadUrlEmpty(model: GameDownloadModel?) = onDownload(model)

    override fun onUpgrade(model: GameDownloadModel?) = onUpdate(model)

    override fun onUpdateUrlEmpty(model: GameDownloadModel?) = onUpdate(model)

    override fun onGameOpened(model: GameDownloadModel?) = onOpen(model)

    override fun onMiniGameStart(model: GameDownloadModel?) = onOpen(model)

    // Model refreshes, pauses and stops are no button action, so no page logs them.
    override fun onModelUpdate(model: GameDownloadModel?) = Unit

    override fun onPaused(model: GameDownloadModel?) = Unit

    override fun onStopped(model: GameDownloadModel?) = Unit
}
