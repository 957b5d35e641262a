/*
 * Loads the video tab's settings from VideoAPI and publishes the channel list, any activity, or a
 * failure flag through LiveData. The ColdLoadingStats singleton carries timestamps between steps:
 * loadVideoSettings stamps endTime before the request, and the callbacks measure against it with
 * firstFrameTime on success or playTime on failure. startTime is only read here, so it must be set
 * before loadVideoSettings runs. Each call issues a fresh request and overwrites the LiveData
 * values.
 */
package com.bd.ad.v.game.center.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.common.base.BaseViewModel
import com.bd.ad.v.game.center.video.analytics.VideoTabHelper
import com.bd.ad.v.game.center.video.loading.ColdLoadingStats
import com.bd.ad.v.game.center.video.model.VideoActivityBean
import com.bd.ad.v.game.center.video.model.VideoChannelBean
import com.bd.ad.v.game.center.video.model.VideoSettingsBean
import io.reactivex.disposables.Disposable

class VideoTabViewModel : BaseViewModel() {
    val activity = MutableLiveData<VideoActivityBean>()
    val channelsLiveData = MutableLiveData<List<VideoChannelBean>>()
    val failureLiveData = MutableLiveData<Boolean>()

    fun loadVideoSettings() {
        // endTime marks when the request starts, so both callbacks measure response time from this
        // point.
        ColdLoadingStats.getInstance().endTime = System.currentTimeMillis()
        ColdLoadingStats.getInstance().reportStepTiming("B_get_video_channel_settings",
            System.currentTimeMillis() - ColdLoadingStats.getInstance().startTime,
            System.currentTimeMillis(),
            ColdLoadingStats.getInstance().endTime - ColdLoadingStats.getInstance().startTime)
        // The subscription is handed to addDispose, so the view model keeps hold of the in-flight
        // request.
        VHttpUtils.create(VideoAPI::class.java).videoSettings
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe { disposable: Disposable -> addDispose(disposable) }
            .subscribe(object : BaseObserver<WrapperResponseModel<VideoSettingsBean>>() {
                override fun onSuccess(response: WrapperResponseModel<VideoSettingsBean>) {
                    val videoSettingsBean = response.data
                    // When data is null, none of the LiveData values change and no step is
                    // reported.
                    if (videoSettingsBean != null) {
                        ColdLoadingStats.getInstance().firstFrameTime = System.currentTimeMillis()
                        // The recommend channel always comes first, with a time-based uid.
                        val recommendChannel = VideoChannelBean(
                            System.currentTimeMillis() * 2,
                            channelName = "推荐",
                            channelType = 1)
                        val channelConfig = VideoTabHelper.getVideoTabSettings()
                        // A null config gives null == 0, which is false, so it takes the full-list
                        // branch.
                        if (channelConfig?.type == 0) {
                            channelsLiveData.value = arrayListOf(recommendChannel)
                        } else {
                            // forEach returns Unit, so the elvis runs only when channelList is
                            // null and replaces it with an empty list, leaving the recommend
                            // channel as the only entry.
                            videoSettingsBean.channelList
                                ?.forEach { it.uid = System.currentTimeMillis() + it.channelId }
                                ?: let { videoSettingsBean.channelList = arrayListOf() }
                            videoSettingsBean.channelList?.add(0, recommendChannel)
                            channelsLiveData.value = videoSettingsBean.channelList
                        }


                        val activityBean = videoSettingsBean.activity
                        // A null activity leaves the previous value in place.
                        if (activityBean != null) {
                            activity.value = activityBean
                        }
                        // The last argument is the response time, for example firstFrameTime 1350
                        // minus endTime 1000 gives 350 ms.
                        ColdLoadingStats.getInstance().reportStepTiming("C_get_video_channel_settings_success",
                            System.currentTimeMillis() - ColdLoadingStats.getInstance().startTime,
                            System.currentTimeMillis(),
                            ColdLoadingStats.getInstance().firstFrameTime - ColdLoadingStats.getInstance().endTime)
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    failureLiveData.value = true
                    // playTime records when the failure arrived, for the same response-time
                    // measure.
                    ColdLoadingStats.getInstance().playTime = System.currentTimeMillis()
                    ColdLoadingStats.getInstance().reportFailedStep("C_get_video_channel_settings_fail",
                        code.toString(),
                        msg,
                        System.currentTimeMillis() - ColdLoadingStats.getInstance().startTime,
                        System.currentTimeMillis(),
                        ColdLoadingStats.getInstance().playTime - ColdLoadingStats.getInstance().endTime)
                }
            })
    }
}
