/*
 * Fetches one thread's video info and spreads the outcome over several LiveData values: loading
 * and network error in the base class, the content and deleted flags and the video info here.
 * loadDetail remembers the id so retry repeats the same request, and each subscription is handed
 * to addDispose.
 */
package com.bd.ad.v.game.center.ugc.detail

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.video.model.VideoInfoBean

/**
 * Loads one UGC thread for the detail page. Loading and network failure go to the base live data;
 * a thread the server no longer returns shows as deleted.
 */
class UgcGameDetailViewModel(api: API) : BaseAPIViewModel(api) {

    val videoInfoLiveData = MutableLiveData<VideoInfoBean?>()

    /**
     * Both flags start false, so neither the content nor the deleted view shows before the first
     * answer.
     */
    val contentVisibleLiveData = MutableLiveData<Boolean>(false)

    val deleteVisibleLiveData = MutableLiveData<Boolean>(false)

    private var threadId = 0L

    fun loadDetail(threadId: Long) {
        this.threadId = threadId
        VHttpUtils.create(VideoAPI::class.java).getVideoDetailById(threadId, "game_detail")
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe {
                // doOnSubscribe runs before the request goes out, so every attempt, retries
                // included, first shows loading and clears an earlier network error.
                setLoading(true)
                setNetError(false)
                addDispose(it)
            }
            .subscribe(object : BaseObserver<WrapperResponseModel<VideoInfoBean>>() {
                override fun onSuccess(model: WrapperResponseModel<VideoInfoBean>) {
                    setLoading(false)
                    val data = model.data
                    // With data, content shows and deleted hides; with null data, content hides,
                    // deleted shows and the video info becomes null.
                    contentVisibleLiveData.value = data != null
                    deleteVisibleLiveData.value = data == null
                    videoInfoLiveData.value = data
                }

                override fun onFail(code: Int, msg: String?) {
                    setLoading(false)
                    // deleteVisibleLiveData keeps its last value here; only content is hidden and
                    // the network error raised.
                    contentVisibleLiveData.value = false
                    setNetError(true)
                }
            })
    }

    /** Loads the last requested thread again. */
    fun retry() {
        loadDetail(threadId)
    }
}
