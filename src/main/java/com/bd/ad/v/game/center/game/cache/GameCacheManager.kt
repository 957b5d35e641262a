package com.bd.ad.v.game.center.game.cache

import com.bd.ad.v.game.center.helper.GameReserveHelper
import com.bd.ad.v.game.center.model.GameSummaryBean
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps in memory, by game id, the games the user follows, the games the user has reserved and
 * the reserve state of each game a download button has shown.
 */
class GameCacheManager private constructor() {

    private val followedGames = ConcurrentHashMap<Long, GameSummaryBean>()
    private val reservedGames = ConcurrentHashMap<Long, GameSummaryBean>()

    /** Replaces the followed games; null clears them. */
    fun cacheGames(games: List<GameSummaryBean>?) {
        followedGames.clear()
        games?.forEach { followedGames[it.id] = it }
    }

    /** Replaces the reserved games; each one's reserve state is kept for its id as well. */
    fun cacheReserved(games: List<GameSummaryBean>?) {
        reservedGames.clear()
        games?.forEach {
            reservedGames[it.id] = it
            cacheReserveHelper(it.id, it.reserveHelper)
        }
    }

    companion object {
        @JvmField
        val instance = GameCacheManager()

        private val reserveHelpers = ConcurrentHashMap<Long, GameReserveHelper>()

        /** Keeps the latest reserve state shown for the game; null drops it. */
        fun cacheReserveHelper(gameId: Long, helper: GameReserveHelper?) {
            if (helper == null) {
                reserveHelpers.remove(gameId)
            } else {
                reserveHelpers[gameId] = helper
            }
        }
    }
}
