package com.bd.ad.v.game.center.video.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.BaseViewModel
import com.bd.ad.v.game.center.event.comment.CommentDeleteBean
import com.bd.ad.v.game.center.event.comment.CommentDeleteEvent
import com.bd.ad.v.game.center.video.model.CommentReplyModel
import com.bd.ad.v.game.center.video.model.PostItemModel
import com.bd.ad.v.game.center.view.dialog.ListBottomDialog
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Loads a floor post and the replies inside it as a window that grows upward (refresh) and
 * downward (load more). Each page is left in comments and announced through getStates() as
 * (refresh enabled, more below, came from a refresh).
 */
class CommentReplyViewModel : BaseViewModel() {

    /** The floor post, filled in by the first page. */
    var post = PostItemModel()
        private set

    /** The replies of the last page. */
    var comments: MutableList<PostItemModel>? = null
        private set

    private val states = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()

    /** True once the floor itself is deleted, so the page should close. */
    val refreshTrigger = MutableLiveData<Boolean>()

    private var startOffset = 0
    private var endOffset = 0
    private var loadedOnce = false
    private var upwardHasMore = false
    private var downwardHasMore = true
    private var loading = false

    fun getStates(): LiveData<Triple<Boolean, Boolean, Boolean>> = states

    /** Refresh loads the page above the window, otherwise the page below it. */
    fun loadComments(floorPostId: Long, refresh: Boolean) {
        if (loading) {
            return
        }
        if (loadedOnce && (refresh && !upwardHasMore || !refresh && !downwardHasMore)) {
            comments = null
            postState(refresh)
            return
        }
        val offset = if (refresh) maxOf(0, startOffset - PAGE_SIZE) else endOffset
        val count = if (refresh) startOffset - offset else PAGE_SIZE
        request(refresh) {
            VHttpUtils.create(VideoAPI::class.java).getCommentReply(floorPostId, offset, count)
        }
    }

    /** Opens the window at the page holding the given reply. */
    fun loadComments(floorPostId: Long, targetCommentId: Long) {
        if (loading) {
            return
        }
        request(false) {
            VHttpUtils.create(VideoAPI::class.java)
                .getCommentReplyByPostId(floorPostId, targetCommentId, PAGE_SIZE)
        }
    }

    private fun request(refresh: Boolean, call: () -> Observable<CommentReplyModel>) {
        loading = true
        call()
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe {
                setLoading(true)
                addDispose(it)
            }
            .subscribe(object : BaseObserver<CommentReplyModel>() {
                override fun onSuccess(model: CommentReplyModel) {
                    loading = false
                    onPageLoaded(model.data, refresh)
                    setLoading(false)
                }

                override fun onFail(code: Int, msg: String?) {
                    loading = false
                    VLog.e(TAG, "loadComments: code=$code msg=$msg")
                    comments = null
                    setLoading(false)
                    postState(refresh)
                }
            })
    }

    private fun onPageLoaded(data: CommentReplyModel.Data?, refresh: Boolean) {
        val page = data?.posts ?: mutableListOf()
        if (data != null) {
            data.post?.let { post = it }
            if (refresh) {
                startOffset = data.curOffset
                upwardHasMore = data.upwardHasMore
            } else {
                if (!loadedOnce) {
                    startOffset = data.curOffset
                    upwardHasMore = data.upwardHasMore
                }
                endOffset = data.curOffset + page.size
                downwardHasMore = data.downwardHasMore
            }
        } else if (!refresh) {
            downwardHasMore = false
        }
        loadedOnce = true
        comments = page
        postState(refresh)
    }

    private fun postState(refresh: Boolean) {
        states.value = Triple(upwardHasMore, downwardHasMore, refresh)
    }

    /**
     * Deletes the floor or a reply; on success the dialog closes and a CommentDeleteEvent is
     * posted. Deleting anything but a reply (type 1) closes the page.
     */
    fun deleteComment(activity: Activity?, dialog: ListBottomDialog, bean: CommentDeleteBean) {
        VHttpUtils.create(VideoAPI::class.java).deleteComment(bean.deletePostId)
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe { addDispose(it) }
            .subscribe(object : BaseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel) {
                    if (activity != null && !activity.isFinishing) {
                        dialog.dismiss()
                    }
                    EventBus.getDefault().post(CommentDeleteEvent(bean))
                    if (bean.type != 1) {
                        refreshTrigger.value = true
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e(TAG, "deleteComment: code=$code msg=$msg")
                    ToastUtils2.show(msg ?: "")
                }
            })
    }

    companion object {
        private const val TAG = "Video_CommentReplyViewModel"
        private const val PAGE_SIZE = 20
    }
}
