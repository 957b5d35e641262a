/*
 * Keeps per-game share-task retry state and per-package floating-ball settings, and fetches both
 * from the server. A game's ShareRetryBean is only created when a task response containing a share
 * mission arrives for it. After that, onStartShare, onShareSuccess and the return-to-game path of
 * loadGameTaskData change its flags and schedule retries. Task and setting results are passed to
 * ProviderCaller under fixed keys. Settings are also cached in settingModels for getSettingModel.
 * shouldShowFloatingBall reads the app-wide style setting and also decides whether the
 * recommendation request is skipped.
 */
package com.bd.ad.v.game.center.virtual

import android.os.Bundle
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.api.GameApi
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.floating.model.FloatingBallStyle
import com.bd.ad.v.game.center.mine.helper.CommunityFollowHelper
import com.bd.ad.v.game.center.model.FloatRdGameListBean
import com.bd.ad.v.game.center.virtual.float_.FloatBallButtonTextHelper
import com.bd.ad.v.game.center.virtual.model.ShareRetryBean
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

object FloatingBallInfoHelper {

    /**
     * Keyed by game id. Entries are only added by handleGameShareTask, so the share callbacks
     * below do nothing for a game whose task list has not yet loaded with a share mission.
     */
    private val taskModels: MutableMap<Long, ShareRetryBean> by lazy {
        mutableMapOf<Long, ShareRetryBean>()
    }

    /**
     * Written from the setting request's callback and read through getSettingModel, hence a
     * concurrent map; keyed by package name, and the last response wins.
     */
    private val settingModels: MutableMap<String, FloatingBallSettingModel> by lazy {
        ConcurrentHashMap<String, FloatingBallSettingModel>()
    }

    fun getSettingModel(pkg: String): FloatingBallSettingModel? {
        return settingModels.get(pkg)
    }

    @JvmStatic
    fun onStartShare(gameId: Long?) {
        // reset() runs first so that the two flags set after it survive it; a game with no entry
        // is only logged.
        taskModels[gameId]?.apply {
            reset()
            isStartShare = true
            isNeedRefresh = true
        }
        VLog.d("FloatingBallInfoHelper", "onStartShare: $gameId，contain:${taskModels.containsKey(gameId)}")
    }

    @JvmStatic
    fun onShareSuccess(gameId: Long) {
        //分享成功后，开启轮询
        val shareBean = taskModels[gameId]
        // Polling only restarts when onStartShare or an earlier success left isNeedRefresh set;
        // the delay index goes back to 0 so the retry schedule starts from its first step.
        if (shareBean?.isNeedRefresh == true) {
            shareBean?.apply {
                reset()
                isNeedRefresh = true
                setCurrentDelayIndex(0)
            }?.scheduleRetry(gameId)
        }
        VLog.d("FloatingBallInfoHelper", "onShareSuccess: $gameId，isNeedRefresh:${shareBean?.isNeedRefresh}")
    }

    @JvmStatic
    fun loadGameTaskData(gameId: Long, pkgName: String, isEnterGame: Boolean) {
        if (isEnterGame) {
            //返回游戏
            val shareBean = taskModels[gameId]
            VLog.d("FloatingBallInfoHelper", "loadGameTaskData: $gameId，isStartShare:${shareBean?.isStartShare}，isNeedRefresh:${shareBean?.isNeedRefresh}")
            // isStartShare is cleared before scheduling, so returning to the game a second time
            // does not start another retry run.
            if (shareBean?.isStartShare == true) {
                shareBean.isStartShare = false
                if (shareBean.isNeedRefresh) {
                    shareBean.apply {
                        setCurrentDelayIndex(0)
                    }.scheduleRetry(gameId)
                }
            }
        } else {
            //加载游戏
            loadGameTask(gameId, pkgName)
        }
    }

    /**
     * A null pkgName never skips the request; otherwise the request is skipped whenever
     * shouldShowFloatingBall is true.
     */
    @JvmStatic
    fun fetchRecommendList(gameId: Long, pkgName: String?) {
        //显示新样式悬浮球时不拉取推荐列表
        if (pkgName != null && shouldShowFloatingBall(pkgName)) {
            VLog.i("FloatingBallInfoHelper", "显示悬浮球新样式,return.")
            return
        }
        // Fixed JSON body that asks the server for the floating-ball recommendation config.
        val virtualRecommendRequest = "{" +
                "  \"rec_conf\": {" +
                "    \"floating_ball\": {" +
                "      \"enable_floating_ball\": true" +
                "    }" +
                "  }" +
                "}"
        VHttpUtils.create(GameApi::class.java)
            .getFloatRecommendList(gameId, virtualRecommendRequest)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<FloatRdGameListBean>>() {
                override fun onSuccess(rdModel: WrapperResponseModel<FloatRdGameListBean>) {
                    FloatBallButtonTextHelper.updateRecommend(pkgName, gameId, rdModel.data, false)
                    VLog.d("FloatingBallInfoHelper", "mmm game recommend model:${rdModel.data?.games?.size}")
                }

                override fun onFail(code: Int, msg: String) {
                    VLog.e("FloatingBallInfoHelper", "mmm game recommend model failure code:$code msg:$msg")
                }
            })
    }

    @JvmStatic
    fun loadGameTask(gameId: Long, pkgName: String) {
        fetchGameTaskModel(gameId, pkgName, null)
    }

    @JvmStatic
    fun fetchGameTaskModel(gameId: Long, pkgName: String, callback: ((VirtualFloatTaskModel?) -> Unit)?) {
        VLog.d("FloatingBallInfoHelper", "mmm game task model loading")

        //拉取中，返回
        val shareModel = taskModels[gameId]
        // Returns early while a request for this game is in flight. The flag lives on the game's
        // ShareRetryBean, so it is only set and checked once that entry exists.
        if (shareModel?.isRequesting == true) {
            return
        }

        taskModels[gameId]?.isRequesting = true
        VHttpUtils.create(API::class.java)
            .getGameMission(gameId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<VirtualFloatTaskModel>>() {
                override fun onSuccess(model: WrapperResponseModel<VirtualFloatTaskModel>) {
                    taskModels[gameId]?.isRequesting = false
                    val bundle = Bundle().apply {
                        putString("PACKAGE_NAME", pkgName)
                    }
                    // With data, the model goes to the provider and is checked for a share
                    // mission. With null data, an empty VirtualFloatTaskModel is sent instead, so
                    // SET_TASK is called on every success. The callback still receives the
                    // possibly null model.data.
                    model.data?.let { data ->
                        bundle.putParcelable("TASK_MODEL", data)
                        ProviderCaller.call(VApplication.getInstance(), "GAME_TASK_INFO", "SET_TASK", bundle)
                        handleGameShareTask(gameId, pkgName, data)
                    } ?: run {
                        bundle.putParcelable("TASK_MODEL", VirtualFloatTaskModel())
                        ProviderCaller.call(VApplication.getInstance(), "GAME_TASK_INFO", "SET_TASK", bundle)
                    }
                    VLog.d("FloatingBallInfoHelper", "mmm game task model:${model.data}")
                    callback?.invoke(model.data)
                }

                override fun onFail(code: Int, msg: String) {
                    taskModels[gameId]?.isRequesting = false
                    VLog.e("FloatingBallInfoHelper", "mmm game task model failure code:$code msg:$msg")
                    // On failure, retries continue only while isNeedRefresh is set, and the
                    // callback gets null.
                    taskModels[gameId]?.apply {
                        if (isNeedRefresh) {
                            scheduleRetry(gameId)
                        }
                    }
                    callback?.invoke(null)
                }
            })
    }

    //处理分享任务逻辑, 根据后台返回douyinShareCount显示已完成的次数;
    private fun handleGameShareTask(
        gameId: Long,
        pkgName: String,
        model: VirtualFloatTaskModel?
    ) {
        // Walks missions from the end and acts on the first one with conditionType 3, which is the
        // last share mission in the list. Every branch returns from the let, so at most one
        // mission is handled. A null item counts as conditionType 0 and is skipped.
        model?.missions?.takeIf { it.isNotEmpty() }?.let { ms ->
            //倒序到第一个数据的时候，判断分享任务
            for (index in ms.size - 1 downTo 0) {
                val item = ms[index]
                if (item?.conditionType ?: 0 == 3) {
                    val shareBean = taskModels[gameId]
                    VLog.d("FloatingBallInfoHelper", "handleGameShareTask: $shareBean")
                    //判断是否是首次进入，初始化shareBean
                    if (shareBean == null) {
                        // The first sighting only records the server's share count; no retry is
                        // scheduled.
                        val shareRetryBean = ShareRetryBean(pkgName, model.douyinShareCount.toLong())
                        taskModels[gameId] = shareRetryBean
                        return@let
                    }
                    //分享次数有增加；如果此时构建了智能刷新任务，则将刷新任务置0，控制权交给后台
                    if (shareBean.currentShareCount < model.douyinShareCount) {
                        shareBean.currentShareCount = model.douyinShareCount.toLong()
                        if (shareBean.isNeedRefresh) {
                            shareBean.reset()
                        }
                        return@let
                    }
                    //分享任务未完成的情况下，开启智能刷新
                    if (shareBean.isNeedRefresh) {
                        shareBean.scheduleRetry(gameId)
                    }
                    return@let
                }
            }

        }
    }

    @JvmStatic
    fun loadFloatingBallSetting(pkgName: String) {
        fetchFloatingBallSetting(pkgName, null)
    }

    @JvmStatic
    fun fetchFloatingBallSetting(pkgName: String, callback: (() -> Unit)?) {
        VLog.d("FloatingBallInfoHelper", "getFloatingBallSetting: $pkgName")
        // Uses subscribeOn(Schedulers.io()) with no observeOn, unlike the requests above that use
        // SchedulerTransforms.observableTransformer(). So onSuccess and the callback are not
        // switched back to another thread here.
        VHttpUtils.create(API::class.java).getFloatingBallSetting(pkgName)
            .subscribeOn(Schedulers.io())//子线程
            .subscribe(object : BaseObserver<WrapperResponseModel<FloatingBallSettingModel>>() {
                override fun onSuccess(model: WrapperResponseModel<FloatingBallSettingModel>) {
                    // Null data leaves the cache and the provider untouched and does not invoke
                    // the callback. onFail only logs and does not invoke it either.
                    model.data?.let { setting ->
                        val bundle = Bundle().apply {
                            putString("PACKAGE_NAME", pkgName)
                        }
                        //补充是否关注社区
                        setting.followed = CommunityFollowHelper.isFollowed(setting.circle_id)
                        setting.OPen = GameModelManager.getInstance().getOpenCountByPackage(pkgName) != 0
                        bundle.putParcelable("SETTING_MODEL", model.data)
                        //设置到contentProvider中
                        ProviderCaller.call(VApplication.getInstance(),
                            "GAME_FLOATING_BALL_SETTING",
                            "SET_SETTING", bundle)
                        //保存到内存中
                        settingModels[pkgName] = setting
                        callback?.invoke()
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    VLog.e("FloatingBallInfoHelper", "getFloatingBallSetting onFail code:" + code + ",msg:" + msg)
                }
            })
    }

    /**
     * 判断是否显示悬浮球
     * */
    fun shouldShowFloatingBall(pkgName: String): Boolean {
        // Falls back to a default FloatingBallStyle when none is configured.
        val settings = AppContext.getInstance().settings
        val settingData = settings.getData()
        var floatingBallStyle = settingData.floatingBallStyle
        if (floatingBallStyle == null) {
            floatingBallStyle = FloatingBallStyle()
        }

        VLog.i("floatball", "settings : $floatingBallStyle")

        //如果单局开启的话才显示
        if (floatingBallStyle.floatingBall) {
            //配置为空时
            val blockGameIds = floatingBallStyle.blockGameIds ?: arrayListOf()
            // A null block list counts as empty. If no game model is found, -1 is looked up, so
            // the ball is shown unless -1 is in the block list.
            val gameModel = GameModelManager.getInstance().getApiBeanByPackage(pkgName)
            //当前游戏id是否在配置的黑名单id内
            if (!blockGameIds.contains(gameModel?.gameId ?: -1L)) {
                return true
            }
        }

        return false
    }
}
