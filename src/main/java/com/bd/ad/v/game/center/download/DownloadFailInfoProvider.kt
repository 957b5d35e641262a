package com.bd.ad.v.game.center.download

import java.util.concurrent.ConcurrentHashMap

/**
 * The last download failure of each package, as the download engine reported it.
 */
object DownloadFailInfoProvider {
    private val failures = ConcurrentHashMap<String, Pair<Int, String>>()

    fun record(packageName: String?, code: Int, message: String?) {
        if (!packageName.isNullOrEmpty()) {
            failures[packageName] = Pair(code, message ?: "")
        }
    }

    /** Code and message of the package's last failure; (0, "") when none is known. */
    fun getFailInfo(packageName: String?): Pair<Int, String> =
        packageName?.let { failures[it] } ?: Pair(0, "")
}
