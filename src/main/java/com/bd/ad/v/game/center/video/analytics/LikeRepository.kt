/*
 * Performs a like or unlike for a LikeBean and reports the outcome through a VideoLoadListener.
 * Local-only beans flip at once. Otherwise type 0 goes to changeThreadLike and type 1 to
 * changePostLike, each with its own observer. On success the observer flips the bean's liked flag
 * and count locally; on failure it routes the server code through handleLikeError. The bean is
 * changed in place and handed back through onLoadSuccess.
 */
package com.bd.ad.v.game.center.video.analytics

import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils
import com.bd.ad.v.game.center.video.listener.VideoLoadListener
import com.bd.ad.v.game.center.video.model.LikeBean

/**
 * <p>
 * 点赞请求
 * </p>
 */
object LikeRepository {

    /**
     * PostLikeCallback and ThreadLikeCallback behave the same; the two classes only pair each
     * request path with its own observer type.
     */
    private class PostLikeCallback internal constructor(
        private val likeBean: LikeBean,
        private val onLikeChangeResponseCallback: VideoLoadListener
    ) : BaseObserver<BaseResponseModel>() {

        /**
         * The response body is not inspected; any success flips the bean locally.
         */
        override fun onSuccess(baseResponseModel: BaseResponseModel) {

            toggleLocally(likeBean, onLikeChangeResponseCallback)
        }

        override fun onFail(code: Int, msg: String?) {
            handleLikeError(code, msg, likeBean, onLikeChangeResponseCallback)
        }
    }

    private class ThreadLikeCallback internal constructor(
        private val likeBean: LikeBean,
        private val onLikeChangeResponseCallback: VideoLoadListener
    ) : BaseObserver<BaseResponseModel>() {

        override fun onSuccess(baseResponseModel: BaseResponseModel) {

            toggleLocally(likeBean, onLikeChangeResponseCallback)
        }

        override fun onFail(code: Int, msg: String?) {
            handleLikeError(code, msg, likeBean, onLikeChangeResponseCallback)
        }
    }

    /**
     * 处理点赞/取消点赞
     *
     * @param onLikeChangeResponseCallback 点赞回调
     */
    fun toggleLike(likeBean: LikeBean, onLikeChangeResponseCallback: VideoLoadListener) {
        if (likeBean.isLocalOnly()) {
            toggleLocally(likeBean, onLikeChangeResponseCallback)
            return
        }
        // Types other than 0 and 1 send no request and never call the listener back.
        if (likeBean.getType() == 0) {
            requestThreadLike(likeBean, onLikeChangeResponseCallback)
        } else if (1 == likeBean.getType()) {
            requestPostLike(likeBean, onLikeChangeResponseCallback)
        }
    }


    /**
     * 发送根主题点赞/取消点赞的请求
     */
    private fun requestThreadLike(likeBean: LikeBean, onLikeChangeResponseCallback: VideoLoadListener) {
        val videoAPI: VideoAPI = VHttpUtils.create(VideoAPI::class.java)
        // The request carries the liked flag from before the toggle; the bean is flipped only
        // after the server answers successfully.
        videoAPI.changeThreadLike(likeBean.getId(), likeBean.isLiked())
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(ThreadLikeCallback(likeBean, onLikeChangeResponseCallback))
    }

    /**
     * 发送帖子点赞/取消点赞的请求
     */
    private fun requestPostLike(likeBean: LikeBean, onLikeChangeResponseCallback: VideoLoadListener) {
        val videoAPI: VideoAPI = VHttpUtils.create(VideoAPI::class.java)
        videoAPI.changePostLike(likeBean.getId(), likeBean.isLiked())
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(PostLikeCallback(likeBean, onLikeChangeResponseCallback))
    }

    private fun toggleLocally(likeBean: LikeBean, onLikeChangeResponseCallback: VideoLoadListener) {
        // Worked example: liked false with count 4 becomes liked true with count 5, while unliking
        // at count 0 would give -1 and is clamped to 0.
        likeBean.setLiked(!likeBean.isLiked())
        if (likeBean.isLiked()) {
            likeBean.setLikeCount(likeBean.getLikeCount() + 1)
        } else {
            likeBean.setLikeCount(likeBean.getLikeCount() - 1)
            if (likeBean.getLikeCount() < 0)
                likeBean.setLikeCount(0)
        }
        onLikeChangeResponseCallback.onLoadSuccess(likeBean)
    }

    private fun handleLikeError(
        code: Int, msg: String?, likeBean: LikeBean, onLikeChangeResponseCallback: VideoLoadListener
    ) {
        // Codes 10012 and 10013 are settled as successes by forcing the bean into the stated
        // state, so callers see onLoadSuccess. Any other code shows an error toast and goes to
        // onLoadFailed.
        when (code) {
            // already liked
            10012 -> {
                likeBean.setLiked(true)
                likeBean.setLikeCount(likeBean.getLikeCount() + 1)
                onLikeChangeResponseCallback.onLoadSuccess(likeBean)
            }

            // already unliked
            10013 -> {
                likeBean.setLiked(false)
                likeBean.setLikeCount(likeBean.getLikeCount() - 1)
                if (likeBean.getLikeCount() < 0)
                    likeBean.setLikeCount(0)
                onLikeChangeResponseCallback.onLoadSuccess(likeBean)
            }
            else -> {
                ToastUtils.showError(code, msg)
                onLikeChangeResponseCallback.onLoadFailed(code, msg)
            }
        }
    }
}
