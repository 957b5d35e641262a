package com.bd.ad.v.game.center.game.cache

import com.bd.ad.v.game.center.api.GameApi
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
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

    /** Reloads the followed games from the server; a failed request keeps the old ones. */
    fun refresh() {
        VHttpUtils.create(GameApi::class.java)
            .fetchFollowList()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<List<GameSummaryBean>>>() {
                override fun onSuccess(model: WrapperResponseModel<List<GameSummaryBean>>) {
                    cacheGames(model.data)
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.w("GameCacheManager", "refresh failed: $code, $msg")
                }
            })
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
