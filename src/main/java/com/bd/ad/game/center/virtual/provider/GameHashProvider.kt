package com.bd.ad.game.center.virtual.provider

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the launch hash that each game process reported when it started, by package name, so
 * events and crash reports from the main process carry the hash of the game's current launch.
 */
object GameHashProvider {
    private val hashes = ConcurrentHashMap<String, String>()

    fun putHash(pkgName: String, hash: String?) {
        if (hash.isNullOrEmpty()) {
            hashes.remove(pkgName)
        } else {
            hashes[pkgName] = hash
        }
    }

    /** The hash of the package's latest launch; null when it has not launched. */
    @JvmStatic
    fun getHash(pkgName: String?): String? = if (pkgName == null) null else hashes[pkgName]
}
