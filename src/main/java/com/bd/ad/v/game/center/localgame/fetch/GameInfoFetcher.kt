package com.bd.ad.v.game.center.localgame.fetch

import android.content.pm.ApplicationInfo
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.localgame.bean.LocalGame
import java.util.Collections

/**
 * Reads the apps the user installed on the device (no system apps, not this app).
 */
class GameInfoFetcher {

    private val requested: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun fetchLocalGames(): List<LocalGame> {
        val context = VApplication.getInstance()
        return context.packageManager.getInstalledPackages(0)
            .filter {
                val flags = it.applicationInfo?.flags ?: ApplicationInfo.FLAG_SYSTEM
                flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName
            }
            .map { LocalGame.fromPackageInfo(it) }
    }

    /** Same as fetchLocalGames, and remembers every package read. */
    fun fetchAll(): List<LocalGame> {
        val games = fetchLocalGames()
        games.forEach { requested.add(it.packageName) }
        return games
    }

    /** Packages read by fetchAll so far. */
    fun requestedPackages(): Set<String> = requested
}
