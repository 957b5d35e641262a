package com.bd.ad.v.game.center.mine.helper

import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.community.model.GameCircle
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last loaded game circles, by circle id and by the ids of their games, to tell whether
 * the user follows a circle and which circle belongs to a game.
 */
object CommunityFollowHelper {

    private val circlesById = ConcurrentHashMap<String, GameCircle>()
    private val circlesByGameId = ConcurrentHashMap<Long, GameCircle>()

    @JvmField
    val gameCircleHelper = GameCircleHelper

    fun onGameCirclesLoaded(circles: List<GameCircle>?) {
        circlesById.clear()
        circlesByGameId.clear()
        circles?.forEach { circle ->
            circle.id?.let { circlesById[it] = circle }
            circle.games?.forEach { game -> circlesByGameId[game.id] = circle }
        }
    }

    fun getCircleByGameId(gameId: Long): GameCircle? = circlesByGameId[gameId]

    fun isFollowed(circleId: String?): Boolean =
        circleId != null && circlesById[circleId]?.account_stat?.isFocused == true

    /** Loads the circles once at startup and answers follow questions. */
    object GameCircleHelper {

        @JvmStatic
        fun init() {
            VHttpUtils.create(API::class.java).getGameCircles(true)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(object : BaseObserver<WrapperResponseModel<ArrayList<GameCircle>>>() {
                    override fun onSuccess(model: WrapperResponseModel<ArrayList<GameCircle>>?) {
                        model?.data?.takeIf { it.isNotEmpty() }?.let { onGameCirclesLoaded(it) }
                    }

                    override fun onFail(code: Int, msg: String?) {
                        // A failed load keeps the last data.
                    }
                })
        }

        @JvmStatic
        fun isFollowed(circleId: String?): Boolean = CommunityFollowHelper.isFollowed(circleId)
    }
}
