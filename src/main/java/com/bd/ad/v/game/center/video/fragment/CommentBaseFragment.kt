package com.bd.ad.v.game.center.video.fragment

import android.animation.Animator
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.base.ViewPagerFragment
import com.bd.ad.v.game.center.home.utils.ItemExposureHelper
import com.bd.ad.v.game.center.video.model.CommentEntryBean

/**
 * Shared state of the comment list and comment reply pages: the entry they were opened with, the
 * post to scroll to, the list's layout manager and exposure helper, and the timing of the load
 * and stay events.
 */
abstract class CommentBaseFragment : ViewPagerFragment() {

    protected var entryBean = CommentEntryBean()

    /** The floor to scroll to on the list page; -1 for none. */
    protected var targetPostId = -1L

    /** The reply to scroll to on the reply page; -1 for none. */
    protected var postId = -1L

    protected val targetCommentId: Long
        get() = postId

    protected lateinit var linearLayoutManager: LinearLayoutManager

    protected val exposureHelper = ItemExposureHelper()

    /** True until the first load after the page became visible has been reported. */
    protected var isLoadRecording = true
    protected var startTime = System.currentTimeMillis()

    protected var isLoadTracking = true
    protected var loadStartTime = System.currentTimeMillis()

    /** A running header animation, cancelled with the view. */
    protected var animator: Animator? = null

    protected val attachActivity: Activity?
        get() = activity

    protected val hostActivity: Activity?
        get() = activity

    /** Shows the context menu that the row view set up for its comment. */
    protected fun showMenu(view: View) {
        view.showContextMenu()
    }

    protected fun showCommentMenu(view: View) {
        showMenu(view)
    }
}
