package com.bd.ad.v.game.center.gamedetail2

/**
 * State shared by the feed's cards: the latest playing video and its play time, and whether the
 * auto download of the page's game has already run.
 */
class DownloadCallback {
    var playingTime: Long = 0L
    var videoId: String? = null
    var isAutoDownloadHandled: Boolean = false
}
