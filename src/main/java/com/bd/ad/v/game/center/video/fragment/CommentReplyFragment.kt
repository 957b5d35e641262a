/*
 * Shows the reply thread under one comment, with the parent post as a header and a paged list of
 * replies loaded through CommentReplyViewModel. onCreateView reads the entry bean from the
 * arguments and builds the view model, and onViewCreated registers on EventBus and starts the
 * first load, aimed at a target comment when one is set. Each state emitted by the view model
 * reaches mergeComments. That method builds the adapter on the first result, splices the page into
 * postList and then runs the one-time scroll to the target. EventBus events hand new replies to
 * the adapter or react to deletions, while the lifecycle callbacks and the loading observer report
 * exposure, load time and dwell time.
 */
package com.bd.ad.v.game.center.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.common.util.ClickUtil
import com.bd.ad.v.game.center.databinding.VFragmentCommentReplyBinding
import com.bd.ad.v.game.center.event.comment.CommentDeleteBean
import com.bd.ad.v.game.center.event.comment.CommentDeleteEvent
import com.bd.ad.v.game.center.event.comment.CommentEvent
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.home.utils.ItemExposureHelper
import com.bd.ad.v.game.center.video.adapter.CommentBaseAdapter
import com.bd.ad.v.game.center.video.adapter.CommentReplyAdapter
import com.bd.ad.v.game.center.video.model.CommentEntryBean
import com.bd.ad.v.game.center.video.model.CommentEventUtils
import com.bd.ad.v.game.center.video.model.PostItemModel
import com.bd.ad.v.game.center.video.viewmodel.CommentReplyViewModel
import com.bd.ad.v.game.center.view.TopSmoothScroller
import com.bd.ad.v.game.center.view.dialog.ListBottomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommentReplyFragment : CommentBaseFragment() {
    private lateinit var binding: VFragmentCommentReplyBinding
    private lateinit var viewModel: CommentReplyViewModel
    /**
     * Stays null until the first state arrives, because setupAdapter needs viewModel.post to be
     * filled.
     */
    private var adapter: CommentReplyAdapter? = null
    /**
     * The same list instance is handed to CommentReplyAdapter, so every insert made here must be
     * followed by a notify call on the adapter.
     */
    private val postList = mutableListOf<PostItemModel>()
    /**
     * Set once the target scroll has run, so that pages loaded later do not pull the list back.
     */
    private var targetLocated = false

    override fun getLayoutId(): Int {
        return R.layout.v_fragment_comment_reply
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VFragmentCommentReplyBinding.inflate(inflater, container, false).apply {
            // The view model is taken from this fragment's own store, so each instance of this
            // fragment gets its own CommentReplyViewModel.
            this@CommentReplyFragment.viewModel =
                ViewModelProvider(
                    viewModelStore,
                    APIViewModelFactory.instance()
                ).get(CommentReplyViewModel::class.java)
            setViewModel(this@CommentReplyFragment.viewModel)
            lifecycleOwner = this@CommentReplyFragment
        }
        // If the argument is absent, an empty CommentEntryBean is used instead.
        val bean = arguments?.getSerializable("comment_entry") as CommentEntryBean?
        entryBean = bean ?: CommentEntryBean()
        postId = entryBean.postId

        // initViews needs binding and viewModel set first, because observeViewModel subscribes to
        // the view model's LiveData.
        initViews()

        return binding.root
    }

    private fun initViews() {
        // The list stays hidden behind the progress bar until updateRefresh makes it visible on
        // the first state.
        binding.refreshLayout.visibility = View.INVISIBLE
        binding.pbLoading.visibility = View.VISIBLE
        binding.rfFooter.setTextColor(resources.getColor(R.color.gray_70))
        linearLayoutManager = LinearLayoutManager(hostActivity)
        binding.rvReview.layoutManager = linearLayoutManager
        bindListeners()
        observeViewModel()
    }

    private fun bindListeners() {
        binding.btnBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.btnClose.setOnClickListener {
            // If the parent's child stack holds more than one entry, only that inner level is
            // popped; for example, a count of 2 pops the parent's child stack, while a count of 1
            // or no parent pops the activity's stack.
            val backStackCount = this.parentFragment?.childFragmentManager?.backStackEntryCount
            if (backStackCount != null && backStackCount > 1) {
                this.parentFragment?.childFragmentManager?.popBackStack()
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        binding.btnReply.setOnClickListener {
            if (ClickUtil.isFastClick()) {
                // The reply targets the parent post's id and its author's nickname.
                adapter?.replyTo(
                    viewModel.post.id,
                    viewModel.post.author?.nickname
                )
            }
        }

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // The true flag marks this as a refresh; it comes back as the third element of the
            // state triple.
            viewModel.loadComments(entryBean.floorPostId, true)
        }

        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            // The false flag marks this as a load-more, so mergeComments appends the page instead
            // of prepending it.
            viewModel.loadComments(entryBean.floorPostId, false)
        }

        exposureHelper.attach(binding.rvReview, object : ItemExposureHelper.ExposureListener {
            // The position is used as an index into postList to report the comment shown in that
            // row.
            override fun onItemVisibilityChanged(view: View, isFullyVisible: Boolean, position: Int) {
                // 曝光评论
                CommentEventUtils.buildCommentEvent("content_comment_show", entryBean)
                    .put("passport_uid", UserInfoUtil.getCurUser()?.userId)
                    .put("comment_id", postList[position].id)
                    .withDefaults()
                    .build()
                    .send()
            }

            override fun onVisibleItemsChanged(visibleItems: Map<Int, View>) {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // -1 means there is no target comment.
        if (targetCommentId != -1L) {
            // 带目标评论时按目标评论加载
            viewModel.loadComments(entryBean.floorPostId, targetCommentId)
        } else {
            // 直接进入详情列表
            viewModel.loadComments(entryBean.floorPostId, false)
        }
    }

    private fun observeViewModel() {
        viewModel.isLoading().observe(viewLifecycleOwner) {
            updateLoading(it)
        }
        viewModel.getStates().observe(viewLifecycleOwner) {
            updateRefresh(it)
        }

        viewModel.refreshTrigger.observe(viewLifecycleOwner) {
            triggerReply(it)
        }
    }

    private fun triggerReply(triggerReply: Boolean) {
        // A true value presses back, closing this page.
        triggerReply.let {
            if (it) {
                binding.btnBack.performClick()
            }
        }
    }

    /**
     * In the triple, first means refresh is allowed, second means load-more is allowed, and third
     * means the result came from a refresh.
     */
    private fun updateRefresh(triple: Triple<Boolean, Boolean, Boolean>) {
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }

        val isRefresh = triple.third
        mergeComments(isRefresh)

        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }

        // 是否可以刷新
        val enableRefresh = triple.first
        // Refresh and load-more are switched off here and are never turned back on in this class.
        if (!enableRefresh) {
            binding.rfHeader.visibility = View.GONE
            binding.refreshLayout.setEnableRefresh(false)
        }

        // 是否可以加载更多
        val enableLoadMore = triple.second
        if (!enableLoadMore) {
            binding.rfFooter.visibility = View.GONE
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.pbLoading.visibility = (if (isLoading) View.VISIBLE else View.GONE)

        // 上报详情加载耗时
        if (isLoadTracking) {
            // The flag is cleared first, so only one load-time event is sent per tracking round;
            // the duration is measured from loadStartTime.
            isLoadTracking = false
            val loadDuration = System.currentTimeMillis() - loadStartTime
            CommentEventUtils.buildCommentEvent("content_comment_detail_show", entryBean)
                .put("passport_uid", UserInfoUtil.getCurUser()?.userId)
                .put("comment_id", entryBean.floorPostId)
                .put("author_id", entryBean.authorId)
                .put("load_duration_ms", loadDuration)
                .withDefaults()
                .build()
                .send()
        }
    }

    private fun mergeComments(isRefresh: Boolean) {
        if (adapter == null) {
            setupAdapter()
        }

        if (!viewModel.comments.isNullOrEmpty()) {
            // Replies whose ids are already keys in replyMap are removed from the new page, so
            // they are not shown twice.
            if (adapter!!.replyMap.size > 0) {
                // 移除已在回复映射中的评论
                viewModel.comments?.removeAll { comment ->
                    adapter!!.replyMap.containsKey(comment.id)
                }
            }
            if (isRefresh) {
                // 下拉到顶部刷新最新评论
                postList.addAll(0, viewModel.comments!!)
                adapter?.notifyItemRangeInserted(0, viewModel.comments!!.size)
                // 更新item index变化
                adapter?.notifyItemRangeChanged(0, postList.size)
            } else {
                // The rows counted by replyMap are treated as the tail of postList; for example,
                // with 12 rows and 2 in replyMap, a page of 5 goes to rows 10–14 and the 2 tail
                // rows move to 15–16.
                val index = postList.size - adapter!!.replyMap.size
                postList.addAll(index, viewModel.comments!!)
                // 加载更多插入评论
                adapter?.notifyItemRangeInserted(index, viewModel.comments!!.size)
                adapter?.notifyItemRangeChanged(index, postList.size - index)
            }
        }

        // This is called after every merge, even when the page is empty; locateTargetComment
        // returns early on its own.
        locateTargetComment()
    }

    /**
     * 跳转到目标评论定位
     */
    private fun locateTargetComment() {
        // Only the first non-empty result scrolls to the target, so later pages do not pull the
        // list back.
        if (targetCommentId == -1L || targetLocated || postList.isEmpty()) return
        targetLocated = true
        // If the target id is not found, the position stays 0 and the list scrolls to the top.
        var targetPosition = 0;
        for ((index, model) in postList.withIndex()) {
            if (model.id == targetCommentId) {
                targetPosition = index
                break
            }
        }
        // Clearing the item animator here disables it for the rest of this view's life.
        binding.rvReview.itemAnimator = null
        smoothScrollToPosition(targetPosition)
        // After 300 ms, the scroll is repeated if the first visible row is still not the target.
        binding.rvReview.postDelayed({
            val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
            if (targetPosition != firstVisible) {
                smoothScrollToPosition(targetPosition)
            }
        }, 300)
    }

    private fun setupAdapter() {
        // 设置标题栏评论数
        binding.tvTitle.text = getString(
            R.string.comment_reply_count_title, viewModel.post.childPostCount
        )

        // 设置主列表适配器
        adapter = CommentReplyAdapter(
            hostActivity as FragmentActivity,
            postList
        )
        adapter!!.bindEntry(entryBean)
        binding.layoutMine.clComment.bind(viewModel.post)
        // The parent post is bound into the layoutMine header outside the RecyclerView.
        adapter!!.bindHeader(binding.layoutMine, viewModel.post, null)
        binding.rvReview.adapter = adapter
        adapter!!.setCommentActionListener(object: CommentBaseAdapter.CommentActionListener {
            override fun onItemClick(view: View) {
                showCommentMenu(view)
            }

            override fun onDeleteRequested(
                dialog: ListBottomDialog,
                commentDeleteBean: CommentDeleteBean
            ) {
                viewModel.deleteComment(
                    activity, dialog,
                    commentDeleteBean
                )
            }

            override fun onCommentChanged(deleteSuccess: Boolean) {
                // When the flag is false, childPostCount drops by one; the title then shows
                // replyMap size plus that count, so 2 replies in replyMap and a count of 10 give
                // 12.
                if(!deleteSuccess) {
                    viewModel.post.childPostCount--
                }
                val total = adapter!!.replyMap.size + viewModel.post.childPostCount
                binding.tvTitle.text = getString(R.string.comment_reply_count_title, total)
            }
        })
    }

    @Subscribe
    fun onCommentEventBus(event: CommentEvent) {
        // Failed comment events are ignored.
        if(!event.result.success) return
        adapter?.addComment(event.postItemModel)
        // The position passed is postList.size, so the scroll heads toward the end of the list.
        smoothScrollToPosition(postList.size)
    }

    @Subscribe
    fun onCommentDeleteEventBus(event: CommentDeleteEvent) {
        // Type 1 reloads the adapter's data; any other type backs out of this page.
        if(event.bean.type == 1) {
            adapter?.reloadAll()
        } else {
            binding.btnBack.performClick()
        }
    }

    private fun smoothScrollToPosition(targetPosition: Int) {
        val scroller = TopSmoothScroller(hostActivity)
        scroller.targetPosition = targetPosition
        binding.rvReview.layoutManager?.startSmoothScroll(scroller)
        // The app bar is collapsed on every programmatic scroll.
        binding.appBar.setExpanded(false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
        animator?.cancel()
        animator = null
        EventContext.clear()
    }

    override fun onResume() {
        super.onResume()
        // The start time is reset on each resume unless a load-time report is still pending, so
        // the dwell time sent in onPause counts from this resume.
        if (!isLoadTracking) {
            loadStartTime = System.currentTimeMillis()
        }
        // 计算首次曝光
        binding.rvReview.post { exposureHelper.reset(true) }
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels any pending load-time report before the dwell time is sent.
        isLoadTracking = false
        // 上报详情页停留时间
        val duration = System.currentTimeMillis() - loadStartTime
        CommentEventUtils.buildCommentEvent("content_comment_detail_duration", entryBean)
            .put("passport_uid", UserInfoUtil.getCurUser()?.userId)
            .put("comment_id", entryBean.floorPostId)
            .put("author_id", entryBean.authorId)
            .put("duration", duration)
            .withDefaults()
            .build()
            .send()
    }

    override fun getPageName(): String {
        return "comment_detail"
    }

    companion object {
        fun start(activity: FragmentActivity, entryBean: CommentEntryBean) {
            // Opening goes through CommentContainFragment with this fragment's class name as the
            // tag, not by adding this fragment directly.
            CommentContainFragment.showCommentContainFragment(activity, entryBean, "CommentReplyFragment") }
    }
}
