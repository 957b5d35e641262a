/*
 * Shows comment pages inside a container fragment that is laid over the activity's content view,
 * with the list and reply pages kept on the container's own child back stack.
 * showCommentContainFragment puts the entry bean and the first page's tag into the container's
 * arguments, then adds the container to the activity back stack. On first creation, onCreateView
 * reads those arguments and adds either the list page or the reply page as a child.
 * popCommentContainer handles back presses: it pops one child page, or removes the whole container
 * when only one page is left.
 */
package com.bd.ad.v.game.center.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.BaseFragment
import com.bd.ad.v.game.center.video.model.CommentEntryBean

/**
 * 评论容器页面
 * 一级评论、二级评论都挂载在容器页面，并由这个容器页面处理fragment回退逻辑
 * 防止容器页面在回退栈底部的时候，回退导致整个fragment栈空了，故加此逻辑
 */
class CommentContainFragment : BaseFragment() {

    companion object {
        private const val TAG = "CommentContainFragment"
        /**
         * Argument key for the serialized CommentEntryBean, shared by the container and its child
         * pages.
         */
        private const val BUNDLE_COMMENT_ENTRY = "comment_entry"
        /**
         * Holds the simple class name of the child page to show first.
         */
        private const val ARG_WHICH_FRAGMENT = "show"

        /**
         * 弹出评论容器页面， 如果弹出成功（或原本顶层是评论容器页面），返回true
         */
        fun popCommentContainer(activity: FragmentActivity): Boolean {
            val containFragmentTag = CommentContainFragment::class.java.simpleName
            // The lookup only works because the container is added with its simple class name as
            // its tag.
            val containFragment: CommentContainFragment? = activity.supportFragmentManager.findFragmentByTag(containFragmentTag) as? CommentContainFragment
            if (containFragment != null) {
                // Popping the last child would leave an empty container on screen, so the
                // container itself is popped instead. With list then reply open, the count is 2
                // and the reply is popped; at a count of 1 the container goes.
                if (containFragment.childFragmentManager.backStackEntryCount > 1) {
                    containFragment.childFragmentManager.popBackStack()
                } else {
                    activity.supportFragmentManager.popBackStack()
                }
                // Returns true for either kind of pop; popBackStack is asynchronous, so the stack
                // has not changed yet.
                return true
            }
            return false
        }

        /**
         * 显示评论容器页面
         * @param activity 容器页面依赖的activity
         * @param entryBean 入参数据
         * @param tag 初始显示的fragment tag：[CommentListFragment] 或者是 [CommentReplyFragment]
         */
        fun showCommentContainFragment(activity: FragmentActivity, entryBean: CommentEntryBean, tag: String) {
            val commentFragment: CommentContainFragment = newContainInstance(entryBean, tag)
            VLog.d(TAG, "showCommentContainFragment: 【实例化评论容器】, entryBean=$entryBean tag=$tag commentFragment=$commentFragment supportFragmentManager=${activity.supportFragmentManager}")
            activity.supportFragmentManager.beginTransaction().apply {
                // The arguments are enter, exit, popEnter, popExit, so the container uses the
                // bottom animations both when it opens and when it is popped.
                setCustomAnimations(
                    R.anim.bottom_in,
                    R.anim.bottom_out,
                    R.anim.bottom_in,
                    R.anim.bottom_out,
                )
                // This tag is the one that popCommentContainer searches for.
                add(android.R.id.content, commentFragment, commentFragment::class.java.simpleName)
                addToBackStack(commentFragment::class.java.simpleName)
                commit()
            }
        }

        /**
         * Passing the values through arguments lets them survive when the fragment is recreated.
         */
        private fun newContainInstance(entryBean: CommentEntryBean, tag: String): CommentContainFragment {
            val containFragment = CommentContainFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_COMMENT_ENTRY, entryBean)
            bundle.putString(ARG_WHICH_FRAGMENT, tag)
            containFragment.arguments = bundle
            VLog.d(TAG, "newContainInstance: 【实例化评论容器】, entryBean=$entryBean tag=$tag commentFragment=$containFragment")
            return containFragment
        }

        /**
         * 显示评论列表页面
         * 入参是评论容器页面fragment，显示列表页面fragment的fragment作为容器页面的子fragment显示
         */
        private fun CommentContainFragment.showListFragment(entryBean: CommentEntryBean) {
            val commentListFragment = newListFragment(entryBean)
            VLog.d(TAG, "showListFragment: 【实例化评论列表Fragment】, parent=${this} entryBean=$entryBean commentListFragment=$commentListFragment")
            this.childFragmentManager.beginTransaction().apply {
                // R.id.fragment_container must be found in the parent fragment's view, or the
                // transaction fails when it runs.
                add(R.id.fragment_container, commentListFragment, CommentListFragment::class.java.simpleName)
                // Each child page adds one back stack entry; these entries are what the count in
                // popCommentContainer measures.
                addToBackStack(CommentListFragment::class.java.simpleName)
                commit()
            }
        }

        private fun newListFragment(entryBean: CommentEntryBean): CommentListFragment {
            return CommentListFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_COMMENT_ENTRY, entryBean)
                arguments = bundle
            }
        }

        /**
         * The parent can be any fragment whose view holds fragment_container. addAnimation is
         * false when the reply page is the first page shown.
         */
        fun showReplyFragment(parent: Fragment, commentEntryBean: CommentEntryBean, addAnimation: Boolean = true) {
            val commentReplyFragment = newReplyFragment(commentEntryBean)
            parent.childFragmentManager.beginTransaction().apply {
                if (addAnimation) {
                    // A popEnter of 0 gives no animation to the page that is revealed when the
                    // reply page is popped.
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.fragment_fade_exit,
                        0,
                        R.anim.slide_out_right
                    )
                }
                add(R.id.fragment_container, commentReplyFragment, CommentReplyFragment::class.java.simpleName)
                addToBackStack(CommentReplyFragment::class.java.simpleName)
                commit()
            }
        }

        private fun newReplyFragment(entryBean: CommentEntryBean): CommentReplyFragment {
            return CommentReplyFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_COMMENT_ENTRY, entryBean)
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_video_comment, container, false)
        // Missing arguments fall back to an empty CommentEntryBean, so no child is ever built with
        // a null entry.
        val entryBean = arguments?.getSerializable(BUNDLE_COMMENT_ENTRY) as CommentEntryBean? ?: CommentEntryBean()
        // After recreation the child manager restores its pages itself, so adding them again would
        // duplicate them.
        if (savedInstanceState == null) {
            // A null or unknown tag adds no child page, which leaves the container empty.
            when (arguments?.getString(ARG_WHICH_FRAGMENT)) {
                CommentListFragment::class.java.simpleName ->
                    showListFragment(entryBean)
                CommentReplyFragment::class.java.simpleName ->
                    showReplyFragment(this, entryBean, false)
            }
        }
        return view
    }

}
