package com.bd.ad.v.game.center.gamedetail2

/**
 * State shared by the feed's cards: the latest playing video and its play time, the video the
 * page was opened from (resumed once where it was left), and whether the auto download of the
 * page's game has already run.
 */
class DownloadCallback {
    var playingTime: Long = 0L
    var videoId: String? = null
    var isAutoDownloadHandled: Boolean = false

    private var restoreVideoId: String? = null
    private var restorePosition: Long = 0L
    private var restoreUsed = false
    private var seekUsed = false

    /** The video to resume once on its first play, and the position to resume it at. */
    fun setRestore(videoId: String?, position: Long) {
        restoreVideoId = videoId
        restorePosition = position
        restoreUsed = false
    }

    fun getRestoreVideoId(): String? = restoreVideoId

    fun getRestorePosition(): Long = restorePosition

    fun isRestoreUsed(): Boolean = restoreUsed

    fun setRestoreUsed(used: Boolean) {
        restoreUsed = used
    }

    /** The latest playing video, sought once to its play time when no restore applies. */
    fun getSeekVideoId(): String? = videoId

    fun getSeekPosition(): Long = playingTime

    fun isSeekUsed(): Boolean = seekUsed

    fun setSeekUsed(used: Boolean) {
        seekUsed = used
    }
}
