package com.bd.ad.v.game.center.download.silent.model

/**
 * One silent (background) download: the game, its source and the progress state kept in the cache.
 *
 * status: 0 initial, 1 downloading, 2 paused, 3 file finished, 4 terminated, 5 failed.
 * type: 0 operation config entry, 1 cloud game entry.
 * Sorting puts higher priority first, then the earlier request.
 */
data class SilentDownloadModel(
    val gameId: String,
    val gameName: String?,
    val pkgName: String?,
    val id: Long,
    var version: Int,
    var priority: Int = 0,
    var downloadUrl: String? = null,
    val type: Int = TYPE_OPERATION,
    val cloudApplicationId: String? = null,
    var bootMode: String? = null,
    var versionCode: Long = 0L
) : Comparable<SilentDownloadModel> {
    var status: Int = STATUS_INITIAL
    var isValid: Boolean = true
    var filePath: String? = null
    var fileSize: Long = 0L
    /** Set when the download first starts; negative until then. */
    var startDownloadTime: Long = -1L
    var requestDownloadTime: Long = System.currentTimeMillis()

    val isInitial: Boolean get() = status == STATUS_INITIAL
    val isDownloading: Boolean get() = status == STATUS_DOWNLOADING
    val isPause: Boolean get() = status == STATUS_PAUSE
    val isFinished: Boolean get() = status == STATUS_FINISHED
    val isDone: Boolean get() = status == STATUS_TERMINATED
    val isDownloadFailure: Boolean get() = status == STATUS_FAILED

    /** True when the request is older than the time window of a silent download. */
    val isOvertime: Boolean get() = System.currentTimeMillis() - requestDownloadTime > OVERTIME_MS

    fun isOperationType(): Boolean = type == TYPE_OPERATION

    fun isCloudGameType(): Boolean = type == TYPE_CLOUD_GAME

    fun isPlugin(): Boolean = bootMode == "PLUGIN"

    override fun compareTo(other: SilentDownloadModel): Int {
        if (priority != other.priority) return other.priority.compareTo(priority)
        return requestDownloadTime.compareTo(other.requestDownloadTime)
    }

    /** Starts the download over: state, file and start time are cleared. */
    fun reset() {
        status = STATUS_INITIAL
        filePath = null
        fileSize = 0L
        startDownloadTime = -1L
    }

    companion object {
        const val TYPE_OPERATION = 0
        const val TYPE_CLOUD_GAME = 1

        const val STATUS_INITIAL = 0
        const val STATUS_DOWNLOADING = 1
        const val STATUS_PAUSE = 2
        const val STATUS_FINISHED = 3
        const val STATUS_TERMINATED = 4
        const val STATUS_FAILED = 5

        private const val OVERTIME_MS = 3 * 24 * 60 * 60 * 1000L
    }
}
