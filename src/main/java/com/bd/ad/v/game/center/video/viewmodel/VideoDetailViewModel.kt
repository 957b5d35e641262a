package com.bd.ad.v.game.center.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.BaseViewModel
import com.bd.ad.v.game.center.video.model.BulletScreenBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean

/**
 * State of one video page: its bullet screens, play and share requests, playback speed, whether
 * the controls are hidden, and the UGC game layout flags.
 */
class VideoDetailViewModel : BaseViewModel() {

    private val bulletScreenList = MutableLiveData<List<BulletScreenBean>>()
    private val bulletPraiseResult = MutableLiveData<BulletScreenBean>()
    private val bulletPublishResult = MutableLiveData<BulletScreenBean>()
    private val playEvent = MutableLiveData<Boolean>()
    private val shareEvent = MutableLiveData<Boolean>()
    private val playSpeed = MutableLiveData<Float>()
    private val controlsHidden = MutableLiveData<Boolean>()
    private val fastGuide = MutableLiveData<Boolean>()
    private val disliked = MutableLiveData<Boolean>()

    private var cooperateUgc = false
    private var ugcAnchorExpanded = false

    fun getBulletScreenList(): LiveData<List<BulletScreenBean>> = bulletScreenList

    fun getBulletPraiseResult(): LiveData<BulletScreenBean> = bulletPraiseResult

    fun getBulletPublishResult(): LiveData<BulletScreenBean> = bulletPublishResult

    fun getPlayEvent(): MutableLiveData<Boolean> = playEvent

    fun getShareEvent(): MutableLiveData<Boolean> = shareEvent

    fun getPlaySpeed(): LiveData<Float> = playSpeed

    /** True while the page's controls are gone; the fast bullet list hides with them. */
    fun getControlsHidden(): MutableLiveData<Boolean> = controlsHidden

    fun fastBulletHiddenState(): LiveData<Boolean> = controlsHidden

    /** Becomes true on a play start while the fast bullet guide has not been shown yet. */
    fun fastGuideState(): LiveData<Boolean> = fastGuide

    fun onPlayStarted() {
        if (AppSettingsStore.getDefault().getBoolean("bullet_screen_fast_guide", true)) {
            fastGuide.value = true
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        playSpeed.value = speed
    }

    fun setCooperateUgc(cooperate: Boolean) {
        cooperateUgc = cooperate
    }

    fun isCooperateUgc(): Boolean = cooperateUgc

    /** The page uses the UGC game layout when its video is a cooperate UGC one. */
    fun isUgcGame(): Boolean = cooperateUgc

    fun setUgcAnchorExpanded(expanded: Boolean) {
        ugcAnchorExpanded = expanded
    }

    fun isUgcAnchorExpanded(): Boolean = ugcAnchorExpanded

    /** The UGC author and text are hidden once the UGC anchor is expanded. */
    fun shouldHideUgcInfo(): Boolean = cooperateUgc && ugcAnchorExpanded

    /** The more button is hidden for ad videos and for the UGC game layout. */
    fun shouldHideMore(bean: VideoInfoBean?): Boolean =
        bean == null || bean.adVideoModel != null || shouldShowOpen(bean)

    /** A UGC game that is already a cooperate one is opened rather than downloaded. */
    fun shouldShowOpen(bean: VideoInfoBean?): Boolean = cooperateUgc && bean?.ugcGame != null

    /** Screens shorter than 16:9 use the compact bullet layout. */
    fun isCompactLayout(): Boolean {
        val metrics = VApplication.getContext().resources.displayMetrics
        val longSide = maxOf(metrics.widthPixels, metrics.heightPixels)
        val shortSide = minOf(metrics.widthPixels, metrics.heightPixels)
        return shortSide > 0 && longSide * 9 < shortSide * 16
    }

    fun loadDanmu(threadId: Long) {
        VHttpUtils.create(VideoAPI::class.java).getBulletScreens(threadId)
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe { addDispose(it) }
            .subscribe(object : BaseObserver<WrapperResponseModel<List<BulletScreenBean>>>() {
                override fun onSuccess(model: WrapperResponseModel<List<BulletScreenBean>>) {
                    bulletScreenList.value = model.data ?: emptyList()
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e(TAG, "loadDanmu: code=$code msg=$msg")
                }
            })
    }

    @JvmOverloads
    fun sendBulletScreen(video: VideoInfoBean, content: String, fast: Boolean = false) {
        VHttpUtils.create(VideoAPI::class.java).postBulletScreen(video.id, content, fast)
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe { addDispose(it) }
            .subscribe(object : BaseObserver<WrapperResponseModel<BulletScreenBean>>() {
                override fun onSuccess(model: WrapperResponseModel<BulletScreenBean>) {
                    model.data?.let { bulletPublishResult.value = it }
                }

                override fun onFail(code: Int, msg: String?) {
                    // A failed publish is passed on without an author and with the error code.
                    bulletPublishResult.value = BulletScreenBean().apply {
                        this.content = content
                        fastBullet = fast
                        errorCode = code
                    }
                }
            })
    }

    /** Toggles the praise of a bullet and passes the updated bean on. */
    fun praiseBulletScreen(bean: BulletScreenBean) {
        bean.isPraise = !bean.isPraise
        bean.praiseCount = if (bean.isPraise) bean.praiseCount + 1 else maxOf(0L, bean.praiseCount - 1)
        bulletPraiseResult.value = bean
    }

    /** Marks this page's video as disliked by the user. */
    fun dislikeVideo() {
        disliked.value = true
    }

    fun isDisliked(): LiveData<Boolean> = disliked

    /** Deletes the video's thread; managers pass their own operation code. */
    @JvmOverloads
    fun deleteVideo(video: VideoInfoBean?, operation: Int = OPERATION_AUTHOR_DELETE) {
        val threadId = video?.id ?: return
        VHttpUtils.create(VideoAPI::class.java).managerVideo(threadId.toString(), operation)
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe { addDispose(it) }
            .subscribe(object : BaseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel) {
                    VLog.i(TAG, "deleteVideo: thread $threadId deleted")
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e(TAG, "deleteVideo: code=$code msg=$msg")
                }
            })
    }

    companion object {
        private const val TAG = "Video_VideoDetailViewModel"
        private const val OPERATION_AUTHOR_DELETE = 1
    }
}
