package com.bd.ad.v.game.center.downloadcenter.helper

import com.bd.ad.v.game.center.model.GameSummaryBean
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The download center's view of games that are not download records: the reserved games last
 * fetched, and the installed packages that have an update.
 */
object DownloadCenterHelper {

    /** The same object, for Java callers that read it as a field. */
    @JvmField
    val instance: DownloadCenterHelper = this

    private val reservedGames = CopyOnWriteArrayList<GameSummaryBean>()
    private val updatablePackages = CopyOnWriteArraySet<String>()

    /** Replaces the reserved games with the given list. */
    fun refreshList(games: List<GameSummaryBean>?) {
        reservedGames.clear()
        games?.let { reservedGames.addAll(it) }
        DownloadCenterRedDotHelper.notifyChanged()
    }

    /** Replaces the packages that have an update; an empty list clears them. */
    fun setUpdatablePackages(packages: Collection<String>?) {
        updatablePackages.clear()
        packages?.let { updatablePackages.addAll(it) }
        DownloadCenterRedDotHelper.notifyChanged()
    }

    fun getReservedGames(): List<GameSummaryBean> = ArrayList(reservedGames)

    fun getUpdatablePackages(): Set<String> = HashSet(updatablePackages)
}
