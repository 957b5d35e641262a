/*
 * Holds the state of a game's floating ball panel: its setting model, the current task with its
 * missions, and paged recommendation items, each exposed through LiveData. loadFloatBallData
 * starts everything by storing the game id and package, then fills each part from FloatBallCache
 * or FloatingBallInfoHelper when cached, and from the network otherwise. Mission clicks are routed
 * by award type and status to copying a gift code, claiming the reward over the network, or
 * handing the mission to the UI through missionLiveData. A successful claim marks the mission as
 * received, sends a reward broadcast and refetches the task.
 */
package com.bd.ad.v.game.center.floating.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.bd.ad.mira.virtual.floating.DisplayUtils
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReceiveResponse
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.api.GameApi
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.BaseViewModel
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker
import com.bd.ad.v.game.center.floating.logic.FloatBallCache
import com.bd.ad.v.game.center.floating.logic.FloatBallConfig
import com.bd.ad.v.game.center.floating.logic.FloatBallReporter
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallData
import com.bd.ad.v.game.center.floating.model.FloatBallRecommendResponse
import com.bd.ad.v.game.center.utils.RewardDialogUtils
import com.bd.ad.v.game.center.virtual.FloatingBallInfoHelper
import com.bd.ad.vmatisse.matisse.internal.utils.RewardToastUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.schedulers.Schedulers

class FloatBallViewModel : BaseViewModel() {

    /**
     * Recommendation items for the panel; null is posted when a recommend request fails.
     */
    val taskListLiveData: MutableLiveData<List<FloatBallAdItem>> = MutableLiveData()
    /**
     * Emits a mission the UI must act on: one with status 3, an award-type-2 mission not yet at
     * status 2, or a claimed mission whose reward carried an sku.
     */
    val missionLiveData = MutableLiveData<VirtualFloatTaskMissionModel>()
    /**
     * Emits the settings and the current task together, and is re-emitted whenever either one
     * changes.
     */
    val floatBallLiveData = MutableLiveData<FloatBallData>()

    /**
     * Comes from FloatBallCache or fetchGameTask; it is left null when the fetched task's first
     * mission has conditionType 1.
     */
    var currentTask: VirtualFloatTaskModel? = null
    var settingModel: FloatingBallSettingModel? = null

    //  当前游戏id
    var gameId = 0L
        private set

    //  当前游戏包名
    var pkgName = ""
        private set

    /**
     * The last requested recommendation page; it is raised before each request and lowered again
     * on failure, so the first request asks for page 1.
     */
    var recommendPage = 0
        private set

    /**
     * Set while a recommend request is in flight; it is cleared in callbacks that run on an io
     * thread.
     */
    @Volatile
    private var recommendRequestRunning = false

    /**
     * Entry point: it stores gameId and pkgName first, because loadRecommendList returns early
     * while gameId is 0 and reloadGameTask reuses these values.
     */
    fun loadFloatBallData(gameId: Long, pkg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(gameId, pkg), this, changeQuickRedirect, false, 19754).isSupported) return
        this.gameId = gameId
        this.pkgName = pkg
        loadGameTaskList(pkg, gameId)
        val model = FloatingBallInfoHelper.getSettingModel(pkg)
        // A cached setting model is published synchronously with setValue, while a fetched one
        // arrives in a callback and uses postValue. In both cases the paired currentTask may still
        // be null if its fetch hasn't returned; fetchGameTask emits again when it does.
        if (model != null) {
            // Fills in the package when the cached model has none.
            if (model.pkgName.isNullOrEmpty()) {
                model.pkgName = pkg
            }
            settingModel = model
            floatBallLiveData.value = FloatBallData(settingModel, currentTask)
        } else {
            FloatingBallInfoHelper.fetchFloatingBallSetting(pkg) {
                if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 19747).isSupported) return@fetchFloatingBallSetting
                settingModel = FloatingBallInfoHelper.getSettingModel(pkg)
                floatBallLiveData.postValue(
                    FloatBallData(
                        settingModel,
                        currentTask
                    )
                )
            }
        }
    }

    private fun loadGameTaskList(pkg: String, gameId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(pkg, gameId), this, changeQuickRedirect, false, 19755).isSupported) return

        // A cached task is used if present; otherwise a fetch fills currentTask later.
        val cacheTask = FloatBallCache.getTaskModel(pkg)
        if (cacheTask != null) {
            currentTask = cacheTask
        } else {
            fetchGameTask(gameId, pkg)
        }
        val itemList = FloatBallCache.getItems(pkg)
        // A missing or empty item cache triggers the first recommend page with the loading state
        // shown.
        if (itemList.isNullOrEmpty()) {
            loadRecommendList(true)
        } else {
            taskListLiveData.value = itemList
        }
        FloatBallCache.setGamePkg(pkg)
    }

    /**
     * Refetches with the stored gameId and pkgName, so loadFloatBallData must have run first.
     */
    fun reloadGameTask() {
        if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 19759).isSupported) return
        fetchGameTask(gameId, pkgName)
    }

    fun loadRecommendList(showLoading: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(showLoading), this, changeQuickRedirect, false, 19757).isSupported) return
        // Skips when no game is set, when the shared loading flag is on, or when another recommend
        // request is pending; such duplicate calls are dropped silently.
        if (gameId == 0L) return
        val loading = isLoading()
        if (loading.value == true || recommendRequestRunning) {
            return
        }
        recommendRequestRunning = true
        if (showLoading) {
            setLoading(true)
        }
        // Pre-increment: page 0 becomes 1 for the first request.
        recommendPage += 1
        VHttpUtils.create(GameApi::class.java)
            .getFloatRecommendList2(gameId, recommendPage)
            .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<WrapperResponseModel<FloatBallRecommendResponse>>() {
                // Runs on an io thread because of observeOn, so results are sent out with
                // postValue.
                fun handleResponse(model: WrapperResponseModel<FloatBallRecommendResponse>) {
                    if (PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 19750).isSupported) return
                    recommendRequestRunning = false
                    setLoading(false)
                    val data = model.data
                    if (data != null) {
                        // Strips head videos from the items when the APM option is enabled and
                        // head video is disabled, before they are cached and posted.
                        if (FloatApmOptChecker.isFloatApmOptEnabled() && !FloatBallConfig.isHeadVideoEnabled()) {
                            data.items?.forEach {
                                it.gameBean?.headVideo = null
                            }
                        }
                        // Items are added to the cache and then posted; a null data body only
                        // clears the running and loading flags.
                        FloatBallCache.addItems(data.items)
                        taskListLiveData.postValue(data.items)
                    }
                }

                override fun onSuccess(model: WrapperResponseModel<FloatBallRecommendResponse>?) {
                    handleResponse(model as WrapperResponseModel<FloatBallRecommendResponse>)
                }

                override fun onFail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 19749).isSupported) return
                    // Rolls the page back so the next call retries the same page.
                    recommendPage -= 1
                    recommendRequestRunning = false
                    setLoading(false)
                    taskListLiveData.postValue(null)
                }
            })
    }

    private fun fetchGameTask(gameId: Long, pkgName: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(gameId, pkgName), this, changeQuickRedirect, false, 19760).isSupported) return
        FloatingBallInfoHelper.fetchGameTaskModel(gameId, pkgName) { task ->
            if (PatchProxy.proxy(arrayOf<Any?>(task), this, changeQuickRedirect, false, 19748).isSupported) return@fetchGameTaskModel
            // A null task, or one with no missions, counts as size 0 and takes the else branch,
            // which emits and caches a null task.
            val size = task?.missions?.size ?: 0
            // When the first mission has conditionType 1 the task is dropped: currentTask is
            // cleared and nothing is emitted or cached.
            if (size > 0 && task?.missions?.get(0)?.conditionType == 1) {
                currentTask = null
            } else {
                currentTask = task
                floatBallLiveData.value = FloatBallData(settingModel, currentTask)
                FloatBallCache.setTaskModel(task)
            }
        }
    }

    fun onMissionClick(mission: VirtualFloatTaskMissionModel?, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(mission, position), this, changeQuickRedirect, false, 19756).isSupported) return
        // Ignores rapid repeat clicks.
        if (DisplayUtils.isFastClick()) return
        val missions = currentTask?.missions
        if (missions.isNullOrEmpty()) {
            return
        }
        if (mission == null) {
            return
        }
        // Reports the position one-based, so list index 0 is sent as 1.
        FloatBallReporter.reportRewardClick(pkgName, mission, missions.size, position + 1)
        // Branch order matters. A received gift code (award type 1, status 2) is only copied.
        // Status 1 claims the reward, and status 3 hands the mission to the UI. A type-2 mission
        // in any other status except 2 also goes to the UI. Combinations such as award type 0 with
        // status 2 do nothing.
        if (mission.awardType == 1 && mission.status == 2) {
            ClipboardUtil.copyText(
                VApplication.getContext(),
                "GAME_KEY_CODE",
                mission.cdKeyCode
            )
            //toast弹出复制成功
            ToastUtils2.showToast("礼包码已复制\n可在游戏中兑换")
            return
        } else if (mission.status == 1 || mission.status == 3) {
            if (mission.status == 3) {
                missionLiveData.value = mission
            } else {
                receiveMissionReward(mission, position)
            }
            return
        } else if (mission.awardType == 2) {
            if (mission.status == 2) {
                return
            }
            missionLiveData.value = mission
        }
    }

    private fun receiveMissionReward(mission: VirtualFloatTaskMissionModel, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(mission, position), this, changeQuickRedirect, false, 19758).isSupported) return
        // Refuses a claim while the shared loading flag is on, which includes a claim already in
        // progress.
        val loading = isLoading()
        if (loading.value == true) {
            return
        }
        setLoading(true)
        VHttpUtils.create(API::class.java)
            .getGameReceive(mission.id)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<VirtualFloatReceiveResponse>>() {
                fun handleResponse(showData: WrapperResponseModel<VirtualFloatReceiveResponse>) {
                    if (PatchProxy.proxy(arrayOf<Any?>(showData), this, changeQuickRedirect, false, 19746).isSupported) return
                    setLoading(false)
                    // The reward broadcast goes out on every successful response, before the data
                    // is checked.
                    triggerGetReward(this@FloatBallViewModel)
                    val data = showData.data
                    if (data != null) {
                        data.missionId = mission.id
                        if (data.awardType == 0) {
                            data.item?.apply {
                                // Falls back to an empty image URL when the item has no image.
                                val url = if (data.item.image != null) data.item.image.url else ""
                                RewardDialogUtils.showRewardDialog(
                                    VApplication.getContext(),
                                    0,
                                    data.item.name,
                                    data.num.toString(),
                                    url
                                )
                            }
                        } else if (data.awardType == 1) {
                            if (data.cdKeyCode != null) {
                                ClipboardUtil.copyText(
                                    VApplication.getContext(),
                                    "GAME_KEY_CODE",
                                    data.cdKeyCode
                                )
                                //toast弹出复制成功
                                ToastUtils2.showToast("礼包码已复制\n可在游戏中兑换")
                            }
                        } else if (data.awardType == 2) {
                            RewardToastUtils.showToast(
                                VApplication.getContext(),
                                "恭喜你已经获取奖励，请及时领取",
                                R.drawable.u_toast_success
                            )
                            // For award type 2, an sku id is copied onto the clicked mission as
                            // its awardId and the mission is emitted.
                            if (data.sku != null) {
                                val sku = data.sku
                                mission.awardId = sku.id
                                missionLiveData.value = mission
                            }
                        }
                        // Marks the claimed mission in currentTask, matched by id, as status 2
                        // with the returned award type, then re-emits so the panel shows it as
                        // received.
                        currentTask?.apply {
                            for (item in missions) {
                                if (item.id == data.missionId) {
                                    item.status = 2
                                    item.awardType = data.awardType
                                    break
                                }
                            }
                            floatBallLiveData.value =
                                FloatBallData(settingModel, currentTask)
                        }
                        // Reports the index as passed in, not one-based as onMissionClick does.
                        val size = currentTask?.missions?.size ?: 0
                        FloatBallReporter.reportRewardResult(
                            pkgName,
                            mission,
                            size,
                            position,
                            -1, "success", "-1"
                        )
                        // Refetches the task from the server after a claim, but only when a game
                        // and package are set.
                        if (gameId > 0 && pkgName.isNotEmpty()) {
                            FloatBallViewModel.refreshGameTask(
                                this@FloatBallViewModel,
                                gameId,
                                pkgName
                            )
                        }
                    }
                }

                override fun onSuccess(model: WrapperResponseModel<VirtualFloatReceiveResponse>?) {
                    handleResponse(model as WrapperResponseModel<VirtualFloatReceiveResponse>)
                }

                override fun onFail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 19745).isSupported) return
                    setLoading(false)
                    // On failure the server message is shown and the error code reported; mission
                    // state stays unchanged.
                    ToastUtils2.showToast(msg)
                    val size = currentTask?.missions?.size ?: 0
                    FloatBallReporter.reportRewardResult(
                        pkgName,
                        mission,
                        size,
                        position,
                        code, "fail", msg
                    )
                }
            })
    }

    private fun sendGetRewardBroadcast() {
        if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 19753).isSupported) return

        // setPackage limits the broadcast to receivers in this app's own package.
        val intent = Intent("vapp.intent.action.GET_REWARD")
        intent.setPackage(VApplication.getInstance().packageName)
        VApplication.getInstance()?.sendBroadcast(intent)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static route to the private broadcast method, used from the reward observer.
         */
        fun triggerGetReward(viewModel: FloatBallViewModel) {
            if (PatchProxy.proxy(arrayOf<Any?>(viewModel), null, changeQuickRedirect, true, 19761).isSupported) return
            viewModel.sendGetRewardBroadcast()
        }

        /**
         * 刷新当前游戏的任务
         */
        fun refreshGameTask(viewModel: FloatBallViewModel, gameId: Long, pkg: String) {
            // Delegates to the private fetchGameTask with the given game id and package.
            if (PatchProxy.proxy(arrayOf<Any?>(viewModel, gameId, pkg), null, changeQuickRedirect, true, 19751).isSupported) return
            viewModel.fetchGameTask(gameId, pkg)
        }
    }
}
