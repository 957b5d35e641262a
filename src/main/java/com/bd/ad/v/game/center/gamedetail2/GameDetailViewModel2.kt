package com.bd.ad.v.game.center.gamedetail2

import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.api.GameApi
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail2.adapter.GameDetailBeanWrapper
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean
import io.reactivex.disposables.CompositeDisposable

/**
 * State of the feed detail page: the first game's detail, the recommended games after it, their
 * log infos by feed position, share links and dislikes.
 */
class GameDetailViewModel2 : ViewModel() {

    companion object {
        /** Details loaded before, shown at once the next time the same game opens. */
        private val detailCache = LruCache<Long, GameDetailBean>(20)
    }

    private val disposables = CompositeDisposable()

    /** Log infos in feed order: entry 0 is the first game, then one per recommended game. */
    val gameLogInfoList: MutableList<GameLogInfo> = mutableListOf()

    /** Every game shown, by id. */
    private val games = HashMap<Long, GameDetailBean>()

    /** Share links by game id. */
    private val shareInfos = HashMap<Long, ShortLinkSharedBean.ShareInfo>()

    val gameDetail = MutableLiveData<GameDetailBean>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val offline = MutableLiveData<Boolean>()
    val ready = MutableLiveData<Boolean>()
    val dislike = MutableLiveData<GameDetailBeanWrapper>()
    val recommendList = MutableLiveData<List<GameDetailBean>>()
    val recommendNext = MutableLiveData<Boolean>()
    val recommendRefresh = MutableLiveData<Boolean>()
    val recommendReset = MutableLiveData<Boolean>()
    private val shareResult = MutableLiveData<Pair<Long, Boolean>>()

    private var fromCache = false
    private var detailLoaded = false
    private var recommendLoading = false
    private var firstGameId = -1L

    fun isFromCache(): Boolean = fromCache

    fun getShareResult(): LiveData<Pair<Long, Boolean>> = shareResult

    /** Shows a cached detail of the game at once, then asks the server for the current one. */
    fun loadGameDetail(gameId: Long) {
        firstGameId = gameId
        val cached = detailCache.get(gameId)
        if (!detailLoaded && cached != null) {
            fromCache = true
            onDetail(cached)
        }
        requestDetail(gameId)
    }

    /** Asks again after a reconnect, unless the detail is already there. */
    fun reloadGameDetail(gameId: Long) {
        if (!detailLoaded || fromCache) {
            requestDetail(gameId)
        }
    }

    private fun requestDetail(gameId: Long) {
        if (!detailLoaded) {
            loading.value = true
        }
        VHttpUtils.create(GameApi::class.java).getGameDetail(gameId, null, null, null)
            .doOnSubscribe { disposables.add(it) }
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<GameDetailBean>>() {
                override fun onSuccess(model: WrapperResponseModel<GameDetailBean>) {
                    loading.value = false
                    val detail = model.data
                    if (detail == null) {
                        onFail(model.code, model.message)
                        return
                    }
                    error.value = false
                    fromCache = false
                    detailCache.put(gameId, detail)
                    onDetail(detail)
                }

                override fun onFail(code: Int, msg: String?) {
                    loading.value = false
                    // 404 marks a game taken offline; anything else is a load error.
                    if (code == 404) {
                        offline.value = true
                        ready.value = true
                    } else {
                        error.value = true
                    }
                }
            })
    }

    private fun onDetail(detail: GameDetailBean) {
        games[detail.id] = detail
        val logInfo = gameLogInfoList.getOrNull(0) ?: GameLogInfo.newInstance().also { gameLogInfoList.add(0, it) }
        logInfo.fillBasicInfo(detail).setGamePosition(0)
        detailLoaded = true
        gameDetail.value = detail
        ready.value = true
    }

    /** Asks for the next page of games recommended after the first one. */
    fun loadRecommend(param: String?) {
        if (recommendLoading || firstGameId < 0) {
            return
        }
        recommendLoading = true
        VHttpUtils.create(GameApi::class.java).getDetailRecommendGame(firstGameId, "feed_detailpage", param)
            .doOnSubscribe { disposables.add(it) }
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<List<GameDetailBean>>>() {
                override fun onSuccess(model: WrapperResponseModel<List<GameDetailBean>>) {
                    recommendLoading = false
                    // Games already in the feed are not added twice.
                    val list = model.data.orEmpty().filter { !games.containsKey(it.id) }
                    list.forEach { games[it.id] = it }
                    if (list.isEmpty()) {
                        recommendReset.value = true
                    } else {
                        recommendList.value = list
                        recommendNext.value = true
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    recommendLoading = false
                    recommendRefresh.value = true
                }
            })
    }

    /** The log info of the game at a feed position, or null when the position holds another game. */
    fun getGameLogInfo(gameId: Long, position: Int): GameLogInfo? {
        val info = gameLogInfoList.getOrNull(position) ?: gameLogInfoList.firstOrNull { it.gameId == gameId }
        return info?.takeIf { it.gameId == gameId }
    }

    fun getGameDetail(gameId: Long): GameDetailBean? = games[gameId]

    fun findGameDetail(gameId: Long): GameDetailBean? = getGameDetail(gameId)

    fun getShareInfo(gameId: Long): ShortLinkSharedBean.ShareInfo? = shareInfos[gameId]

    /** Fetches the share link of a game; shareResult then carries the id and the task flag. */
    fun requestShareInfo(gameId: Long, taskCompleted: Boolean) {
        VHttpUtils.create(GameApi::class.java).getShortLinkShared(gameId)
            .doOnSubscribe { disposables.add(it) }
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<ShortLinkSharedBean>() {
                override fun onSuccess(model: ShortLinkSharedBean) {
                    model.data?.let { shareInfos[gameId] = it }
                    shareResult.value = Pair(gameId, taskCompleted)
                }

                override fun onFail(code: Int, msg: String?) {
                    shareResult.value = Pair(gameId, taskCompleted)
                }
            })
    }

    /** Tells the server the user dislikes the game and takes its card out of the feed. */
    fun reportDislike(game: GameDetailBean, wrapper: GameDetailBeanWrapper) {
        VHttpUtils.create(API::class.java).makeUnlikeGameInfo(game.id)
            .doOnSubscribe { disposables.add(it) }
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel) {
                    VLog.d("GameDetailViewModel2", "dislike reported: ${game.id}")
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.w("GameDetailViewModel2", "dislike report failed: $code $msg")
                }
            })
        dislike.value = wrapper
    }

    fun submitFeedback(game: GameDetailBean, wrapper: GameDetailBeanWrapper) = reportDislike(game, wrapper)

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
