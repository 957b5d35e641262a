/*
 * Keeps the range of server offsets already loaded, from startOffset up to endOffset. Both load
 * methods go through request, which drops overlapping calls using the loading flag. request passes
 * each page to onPageLoaded, which moves the bounds and the has-more flags, stores the page and
 * posts the state. deleteComment is separate and reports only through the event bus and backToTop.
 */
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
import com.bd.ad.v.game.center.video.model.CommentListModel
import com.bd.ad.v.game.center.video.model.FloorBean
import com.bd.ad.v.game.center.view.dialog.ListBottomDialog
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Loads the comment floors of one thread as a window that grows upward (refresh) and downward
 * (load more). Each result is left in floors() and announced through loadState() as
 * (refresh enabled, more below, came from a refresh).
 */
class CommentListViewModel : BaseViewModel() {

    private var currentThreadId = -1L
    /**
     * While the two offsets are equal, no page is in the range yet.
     */
    private var startOffset = 0
    private var endOffset = 0
    private var upwardHasMore = false
    /**
     * Starts true so the first downward load may run; upwardHasMore starts false, so a refresh
     * before any page returns at once.
     */
    private var downwardHasMore = true
    /**
     * Set by request and cleared in both callbacks; any load call made while it is set returns
     * without doing anything.
     */
    private var loading = false

    private var lastFloors: MutableList<FloorBean>? = null
    private val loadState = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()
    private val newFloor = MutableLiveData<FloorBean>()
    private val backToTop = MutableLiveData<Boolean>()

    /** Total floors of the thread as the server last reported them, kept in step by the page. */
    var commentCount = 0

    val threadId: Long
        get() = currentThreadId

    fun setThreadId(threadId: Long) {
        currentThreadId = threadId
    }

    fun floors(): MutableList<FloorBean>? = lastFloors

    fun loadState(): LiveData<Triple<Boolean, Boolean, Boolean>> = loadState

    fun newFloor(): LiveData<FloorBean> = newFloor

    fun backToTop(): LiveData<Boolean> = backToTop

    /** Refresh loads the page above the window, otherwise the page below it. */
    fun loadComments(refresh: Boolean) {
        if (loading) {
            return
        }
        // With nothing more in the asked direction, no request is sent, but a state is still
        // posted, with floors() null.
        if (refresh && !upwardHasMore || !refresh && !downwardHasMore) {
            lastFloors = null
            postState(refresh)
            return
        }
        // Upward, the page ends at startOffset and starts up to PAGE_SIZE above it, clamped at 0.
        // For example, startOffset 45 asks offset 25, count 20, and startOffset 12 asks offset 0,
        // count 12.
        val offset = if (refresh) maxOf(0, startOffset - PAGE_SIZE) else endOffset
        val count = if (refresh) startOffset - offset else PAGE_SIZE
        request(refresh) {
            VHttpUtils.create(VideoAPI::class.java).getCommentList(currentThreadId, ORDER, offset, count)
        }
    }

    /** Opens the window at the page holding the given post. */
    fun loadPostComments(postId: Long) {
        if (loading) {
            return
        }
        // Handled as a downward page, so it sets the top bound only while the range is still
        // empty.
        request(false) {
            VHttpUtils.create(VideoAPI::class.java)
                .getCommentListById(currentThreadId, ORDER, postId, PAGE_SIZE)
        }
    }

    private fun request(refresh: Boolean, call: () -> Observable<CommentListModel>) {
        loading = true
        call()
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe {
                setLoading(true)
                addDispose(it)
            }
            .subscribe(object : BaseObserver<CommentListModel>() {
                override fun onSuccess(model: CommentListModel) {
                    loading = false
                    onPageLoaded(model.data, refresh)
                    setLoading(false)
                }

                override fun onFail(code: Int, msg: String?) {
                    loading = false
                    VLog.e(TAG, "loadComments: code=$code msg=$msg")
                    // On failure the offsets and flags are kept, so the same load can be tried
                    // again.
                    lastFloors = null
                    setLoading(false)
                    postState(refresh)
                }
            })
    }

    private fun onPageLoaded(data: CommentListModel.Data?, refresh: Boolean) {
        // A missing data object or floor list becomes an empty page, so floors() is never null
        // after a success.
        val floors = data?.floors ?: mutableListOf()
        // This is read before any bound moves, so it reflects the range as it was before this
        // page.
        val firstPage = startOffset == endOffset
        if (data != null) {
            commentCount = data.floorCount
            if (refresh) {
                // A refresh page was asked to end at the old startOffset, so only the top bound
                // and the upward flag move.
                startOffset = data.curOffset
                upwardHasMore = data.upwardHasMore
            } else {
                if (firstPage) {
                    startOffset = data.curOffset
                    upwardHasMore = data.upwardHasMore
                }
                // Example: a page at curOffset 20 holding 20 floors gives endOffset 40, which is
                // where the next downward request starts.
                endOffset = data.curOffset + floors.size
                downwardHasMore = data.downwardHasMore
            }
        } else if (!refresh) {
            // A success with no data stops downward paging; a refresh with no data leaves both
            // bounds unchanged.
            downwardHasMore = false
        }
        lastFloors = floors
        postState(refresh)
    }

    private fun postState(refresh: Boolean) {
        loadState.value = Triple(upwardHasMore, downwardHasMore, refresh)
    }

    /** Deletes a floor or a reply; on success the dialog closes and a CommentDeleteEvent is posted. */
    fun deleteComment(activity: Activity?, dialog: ListBottomDialog, bean: CommentDeleteBean) {
        VHttpUtils.create(VideoAPI::class.java).deleteComment(bean.deletePostId)
            .compose(SchedulerTransforms.observableTransformer())
            .doOnSubscribe { addDispose(it) }
            .subscribe(object : BaseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel) {
                    // The dialog is dismissed only while the activity is alive, but the event is
                    // posted in every success case.
                    if (activity != null && !activity.isFinishing) {
                        dialog.dismiss()
                    }
                    EventBus.getDefault().post(CommentDeleteEvent(bean))
                    // With the thread's comments gone, the page goes back to the top.
                    if (bean.type == 0) {
                        backToTop.value = true
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e(TAG, "deleteComment: code=$code msg=$msg")
                    ToastUtils2.show(msg ?: "")
                }
            })
    }

    companion object {
        private const val TAG = "Video_CommentListViewModel"
        private const val PAGE_SIZE = 20
        private const val ORDER = "DEFAULT"
    }
}
