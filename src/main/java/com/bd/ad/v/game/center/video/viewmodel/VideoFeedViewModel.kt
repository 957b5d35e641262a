/*
 * Drives the video tab's data: each load method calls a VideoAPI endpoint, turns the reply into
 * VideoTabCardBean lists or a single VideoInfoBean, and publishes the outcome through the LiveData
 * fields the screen observes. The main feed request also records cold-start timings in
 * ColdLoadingStats and sends request and result events, while the other loads only update loading
 * state and LiveData. Every request hands its disposable to addDispose in doOnSubscribe, and every
 * load except loadTalentVideos toggles setLoading around the call. The two download methods build
 * a GameLogInfo carrying the source video's report data before passing the game to
 * GameTaskManager.
 */
package com.bd.ad.v.game.center.video.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.BaseViewModel
import com.bd.ad.v.game.center.common.performance.render.PerformanceCallback
import com.bd.ad.v.game.center.common.performance.render.PerformanceConfig
import com.bd.ad.v.game.center.common.performance.render.PerformanceMonitor
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.miraplugin.biz.live.LivePluginService
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.privacy.PrivacyConstant
import com.bd.ad.v.game.center.settings.AccountManager
import com.bd.ad.v.game.center.video.loading.ColdLoadingStats
import com.bd.ad.v.game.center.video.model.TalentVideoBean
import com.bd.ad.v.game.center.video.model.VideoChannelBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bd.ad.v.game.center.video.model.VideoTabCardBean

class VideoFeedViewModel : BaseViewModel() {

    /**
     * Counts calls to requestVideoFeed over this ViewModel's life and is sent as rank_index in the
     * result event, so the first request reports 1.
     */
    private var requestCount: Int = 0

    /**
     * Shared by all four feed loads, so whichever reply arrives last replaces the list shown.
     */
    val feedLiveData = MutableLiveData<List<VideoTabCardBean>>()
    val videoInfoLiveData = MutableLiveData<VideoInfoBean>()
    /**
     * Set to true when a feed reply has no items, and by loadTalentVideos to mean no further
     * pages.
     */
    val emptyLiveData = MutableLiveData<Boolean>()
    /**
     * Set only by loadVideoDetail, when the server answers with code 106.
     */
    val limitLiveData = MutableLiveData<Boolean>()
    val failLiveData = MutableLiveData<Boolean>()

    private val firstPageSize = 5
    private val pageSize = 10
    private val loginPageSize = 20

    /**
     * Success needs a non-empty data list; otherwise only emptyLiveData is set and feedLiveData
     * keeps its old value.
     */
    fun requestVideoFeed(videoChannelBean: VideoChannelBean?, type: String) {
        requestCount += 1
        val request_time = System.currentTimeMillis()
        ColdLoadingStats.getInstance().requestTime = request_time
        ColdLoadingStats.getInstance().reportLoadingResult(
            "D_get_video_feed_settings", null, null, null, videoChannelBean?.channelId,
            videoChannelBean?.name, null, null,
            System.currentTimeMillis() - ColdLoadingStats.getInstance().startTime, null, null,
            System.currentTimeMillis() - ColdLoadingStats.getInstance().startTime,
            System.currentTimeMillis(),
            ColdLoadingStats.getInstance().requestTime - ColdLoadingStats.getInstance().firstFrameTime
        )
        //页面列表请求事件
        EventTracker.builder()
            .event("feed_request")
            .param("request_method", type)
            .param("video_channel_id", videoChannelBean?.channelId)
            .toAppLog().toThirdParty().send()

        //根据直播插件是否可用以及账号是否登录修改请求数量
        val livePlugin = VApplication.getLogic(LivePluginService::class.java)
        // The plugin's readiness at this moment decides both the page size and whether live
        // content is requested.
        val liveRequest = livePlugin.isPluginReady()
        // Basic mode always asks for 20. Otherwise a logged-in user without the plugin ready gets
        // 5 and starts a plugin load, and every other case gets 10; a later call after the plugin
        // is ready would then ask for 10 with liveEnable true.
        val needRequestSize =
            if (PrivacyConstant.getInstance().isBasicMode()) loginPageSize else if (AccountManager.isLogin() && !liveRequest) {
                livePlugin.loadPlugin()
                firstPageSize
            } else pageSize
        //是否需要请求直播数据
        val liveEnable = AccountManager.isLogin() && liveRequest

        // A null channel is sent as channel id 0.
        VHttpUtils.create(VideoAPI::class.java)
            .getVideoFeedV2(needRequestSize, videoChannelBean?.channelId ?: 0L, liveEnable)
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe {
                // The trace opened here is closed only in onSuccess; onFail does not end it.
                PerformanceMonitor.getInstance().startTrace("page_videotab", PerformanceConfig.DEFAULT as PerformanceCallback)
                setLoading(true)
                addDispose(it)
            }
            .subscribe(object : BaseObserver<WrapperResponseModel<List<VideoTabCardBean>>>() {
                override fun onSuccess(model: WrapperResponseModel<List<VideoTabCardBean>>) {
                    PerformanceMonitor.getInstance().endTrace("page_videotab", PerformanceConfig.DEFAULT as PerformanceCallback)
                    ColdLoadingStats.getInstance().impressionTime = System.currentTimeMillis()
                    if (model.data.isNullOrEmpty()) {
                        emptyLiveData.value = true
                    } else {
                        // Indexes count only video cards, so for cards [non-video, video, video]
                        // the two videos get rank_index "0" and "1".
                        model.data?.filter { it.isVideo() }
                            ?.mapNotNull { it.video }
                            ?.forEachIndexed { index, videoItemBean ->
                                videoItemBean.channelId = videoChannelBean?.channelId
                                videoItemBean.channelName = videoChannelBean?.name
                                // Subtracting the current time makes uid differ between loads of
                                // the same id: id 5 loaded at time 1000 gives -995, at time 2000
                                // gives -1995.
                                videoItemBean.uid = videoItemBean.id - System.currentTimeMillis()
                                if (videoItemBean.reports == null) {
                                    // Provides a map for the puts below; if reports holds a map
                                    // that is not a MutableMap, the safe casts skip both puts.
                                    videoItemBean.reports = hashMapOf()
                                }
                                (videoItemBean.reports as? MutableMap)?.put("rank_index", index.toString())
                                (videoItemBean.reports as? MutableMap)?.put("enter_method", "default")
                            }
                        // Posts the whole reply, non-video cards included.
                        feedLiveData.value = model.data
                    }
                    setLoading(false)
                    // Null when the first card is not a video, so the result event and the stats
                    // report then carry no report data or impr_id.
                    val firstVideoInfo =
                        model.data?.getOrNull(0)?.takeIf { it.isVideo() }?.video
                    EventTracker.builder()
                        .event("feed_request_result")
                        .param("request_method", type)
                        .param("is_success", 1)
                        .param("video_channel_id", videoChannelBean?.channelId)
                        .param("duration", System.currentTimeMillis() - request_time)
                        .param("video_num", model.data?.size)
                        .params(firstVideoInfo?.reports)
                        .param("rank_index", requestCount)
                        .toAppLog().toThirdParty().send()

                    // The last argument measures how long after the request the reply arrived,
                    // using impressionTime stamped at the start of onSuccess.
                    ColdLoadingStats.getInstance().reportLoadingResult(
                        "F_get_video_feed_success", null, null, firstVideoInfo?.reports?.get("impr_id"),
                        videoChannelBean?.channelId, videoChannelBean?.name, null, null, null,
                        System.currentTimeMillis() - ColdLoadingStats.getInstance().requestTime, null,
                        System.currentTimeMillis() - ColdLoadingStats.getInstance().startTime,
                        System.currentTimeMillis(),
                        ColdLoadingStats.getInstance().impressionTime - ColdLoadingStats.getInstance().requestTime
                    )
                }

                // A failure never touches feedLiveData, so any list already shown stays.
                override fun onFail(code: Int, msg: String?) {
                    VLog.e("okhttp", "【获取视频流】error:code=$code msg=$msg")
                    // Stamped before reporting so the last argument below gives the time from
                    // request to failure.
                    ColdLoadingStats.getInstance().loadingTime = System.currentTimeMillis()
                    setLoading(false)
                    failLiveData.value = true
                    EventTracker.builder()
                        .event("feed_request_result")
                        .param("request_method", type)
                        .param("is_success", 0)
                        .param("fail_msg", code)
                        .param("video_channel_id", videoChannelBean?.channelId)
                        .param("rank_index", requestCount)
                        .toAppLog().toThirdParty().send()

                    ColdLoadingStats.getInstance().reportLoadingResult(
                        "F_get_video_feed_fail", code.toString(), msg, null,
                        videoChannelBean?.channelId, videoChannelBean?.name, null, null, null,
                        System.currentTimeMillis() - ColdLoadingStats.getInstance().requestTime, null,
                        System.currentTimeMillis() - ColdLoadingStats.getInstance().startTime,
                        System.currentTimeMillis(),
                        ColdLoadingStats.getInstance().loadingTime - ColdLoadingStats.getInstance().requestTime
                    )
                }
            })
    }

    /**
     * Always loads the first page (offset 0) with the normal page size and reuses feedLiveData, so
     * the screen handles it like the main feed.
     */
    fun loadUgcFeed() {
        VHttpUtils.create(VideoAPI::class.java).getUgcVideoFeed(pageSize, 0, "article_card")
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe {
                setLoading(true)
                addDispose(it)
            }
            .subscribe(object : BaseObserver<WrapperResponseModel<List<VideoInfoBean>>>() {
                override fun onSuccess(model: WrapperResponseModel<List<VideoInfoBean>>) {
                    setLoading(false)
                    if (model.data.isNullOrEmpty()) {
                        emptyLiveData.value = true
                    } else {
                        // Same uid scheme as in requestVideoFeed, applied before each item is
                        // wrapped in a card.
                        model.data?.forEach { it.uid = it.id - System.currentTimeMillis() }
                        feedLiveData.value = model.data?.map {
                            VideoTabCardBean.createVideoCard(it)
                        }
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    setLoading(false)
                    failLiveData.value = true
                }
            })
    }

    /**
     * With showAsInfo the video goes to videoInfoLiveData; otherwise it replaces the feed with a
     * single card.
     */
    fun loadVideoDetail(id: Long, showAsInfo: Boolean = false) {
        VHttpUtils.create(VideoAPI::class.java).getVideoDetailById(id, "feed")
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe {
                setLoading(true)
                addDispose(it)
            }
            .subscribe(object : BaseObserver<WrapperResponseModel<VideoInfoBean>>() {
                override fun onSuccess(model: WrapperResponseModel<VideoInfoBean>) {
                    val data = model.data
                    // A missing body is only logged; neither emptyLiveData nor failLiveData is
                    // set, though loading still ends below.
                    if (data == null) {
                        VLog.e("Video_VideoFeedFragment", "【获取视频详情】error: data为null")
                    } else {
                        data.uid = data.id - System.currentTimeMillis()
                        // Guarantees a map before enter_method is added.
                        data.reports =
                            data.reports ?: hashMapOf()
                        (data.reports as? MutableMap)?.put("enter_method", "default")
                        if (showAsInfo) {
                            videoInfoLiveData.value = data
                        } else {
                            (data.reports as? MutableMap)?.put("rank_index", "0")
                            feedLiveData.value = listOf(VideoTabCardBean.createVideoCard(data))
                        }
                    }
                    setLoading(false)
                }

                override fun onFail(code: Int, msg: String?) {
                    // Only code 106 is surfaced to the screen; any other failure is just logged.
                    if (code == 106) {
                        limitLiveData.value = true
                    }
                    VLog.e("okhttp", "【获取视频详情】error:code=$code msg=$msg")
                    setLoading(false)
                }
            })
    }

    /**
     * Sets no loading state, unlike the other loads.
     */
    fun loadTalentVideos(uid: String?, limit: Int, offset: Long) {
        VHttpUtils.create(VideoAPI::class.java).getTalentVideo(uid, 0, offset, limit, 15)
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe { addDispose(it) }
            .subscribe(object : BaseObserver<WrapperResponseModel<TalentVideoBean>>() {
                override fun onSuccess(model: WrapperResponseModel<TalentVideoBean>) {
                    model.data?.let {
                        // When threads is null the feed list is left as it was, but the
                        // end-of-pages flag below is still set.
                        it.threads?.let { list ->
                            list.forEach { it.uid = it.id - System.currentTimeMillis() }
                            feedLiveData.value = list.map { VideoTabCardBean.createVideoCard(it) }
                        }
                        // Set on every successful reply, with or without threads, so observers see
                        // false while more pages remain.
                        emptyLiveData.value = !it.hasMore
                    }
                }

                // Failures are only logged; no LiveData changes.
                override fun onFail(code: Int, msg: String?) {
                    VLog.e("okhttp", "【获取个人视频失败】error:code=$code msg=$msg")
                }
            })
    }

    fun startGameDownload(context: Context, gameBean: GameSummaryBean, sourceVideoInfo: VideoInfoBean?, reports: Bundle?) {
        // Prefers the model already held by GameModelManager for this id, and builds one from the
        // summary bean only when none exists.
        val gameModel = GameModelManager.getInstance().getGameById(gameBean.id)
            ?: gameBean.toDownloadModel()
        handleGameDownload(context, gameBean, gameModel, sourceVideoInfo, reports)
    }

    /**
     * Replaces the model's gameLogInfo before entering the game flow, so the log info set here is
     * what GameTaskManager receives.
     */
    fun handleGameDownload(context: Context, gameBean: GameSummaryBean, model: GameDownloadModel, sourceVideoInfo: VideoInfoBean?, reports: Bundle?) {
        model.gameInfo.gameLogInfo = GameLogInfo.newInstance().apply {
            fillBasicInfo(gameBean)
            // Flattens the Bundle into a string map; null values become empty strings.
            setReports(reports?.let { b -> b.keySet().associateWith { b.get(it)?.toString() ?: "" } })
            if (sourceVideoInfo != null) {
                // Starts from the reports just set from the Bundle, or an empty map when there
                // were none.
                val localReports = this.reports ?: mutableMapOf()
                localReports["group_id"] = sourceVideoInfo.id.toString()
                localReports["group_type"] = "video"
                // Added after group_id and group_type, so keys with those names in the video's
                // reports replace the values set above.
                localReports.putAll(sourceVideoInfo.reports ?: mutableMapOf())
                setReports(localReports)
            }
            // Records the page current at the moment of the call.
            from = EventContext.getCurrentPage()
        }
        GameTaskManager.getInstance().handleGameEntry(context, model)
    }

}
