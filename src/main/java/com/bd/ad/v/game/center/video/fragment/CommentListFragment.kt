/*
 * Shows a comment thread's floors in a paged list inside a container fragment, and sends view,
 * exposure and duration events. onCreateView builds the binding and view model and reads the entry
 * bean. onViewCreated starts the first load, either from a target post or from the first page.
 * View model LiveData drives mergeComments, which adds floors to the list it shares with
 * CommentListAdapter; updateEmptyState then switches between the list and the empty illustration
 * and makes a one-time scroll to the target post. EventBus events and adapter callbacks add,
 * update or remove floors, and the depth of the parent's child back stack decides when visibility
 * timing restarts and when duration is reported.
 */
package com.bd.ad.v.game.center.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.databinding.VFragmentCommentListBinding
import com.bd.ad.v.game.center.event.comment.CommentCountEvent
import com.bd.ad.v.game.center.event.comment.CommentDeleteBean
import com.bd.ad.v.game.center.event.comment.CommentDeleteEvent
import com.bd.ad.v.game.center.event.comment.CommentEvent
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.home.utils.ItemExposureHelper
import com.bd.ad.v.game.center.video.adapter.CommentBaseAdapter
import com.bd.ad.v.game.center.video.adapter.CommentListAdapter
import com.bd.ad.v.game.center.video.model.CommentEntryBean
import com.bd.ad.v.game.center.video.model.CommentEventUtils
import com.bd.ad.v.game.center.video.model.FloorBean
import com.bd.ad.v.game.center.video.viewmodel.CommentListViewModel
import com.bd.ad.v.game.center.view.TopSmoothScroller
import com.bd.ad.v.game.center.view.dialog.ListBottomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommentListFragment : CommentBaseFragment(), FragmentManager.OnBackStackChangedListener {

    private lateinit var binding: VFragmentCommentListBinding
    private lateinit var viewModel: CommentListViewModel

    private var adapter: CommentListAdapter? = null
    /**
     * The adapter receives this same list instance, so every change made here must be followed by
     * a matching notify call on the adapter.
     */
    private val items = mutableListOf<FloorBean>()
    /**
     * Set the first time the list becomes non-empty, so the jump to the target post happens at
     * most once per view.
     */
    private var scrolledToTarget = false

    companion object {

        /**
         * open comment list fragment
         */
        fun open(activity: FragmentActivity, bean: CommentEntryBean) {
            // Hands off to the container fragment with this class's simple name, so the list is
            // hosted inside that container and not added on its own.
            CommentContainFragment.showCommentContainFragment(activity, bean,
                CommentListFragment::class.java.simpleName)
        }

    }

    override fun getPageName(): String {
        return "comment_list"
    }

    override fun getLayoutId(): Int {
        return R.layout.v_fragment_comment_list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VFragmentCommentListBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            viewModelStore,
            APIViewModelFactory.getInstance()
        )[CommentListViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // A missing argument falls back to a default bean, so later code can read entryBean fields
        // without null checks. The thread id and target post id must be set before initViews,
        // because the adapter and the listeners read them.
        entryBean = arguments?.getSerializable("comment_entry") as CommentEntryBean?
            ?: CommentEntryBean()
        viewModel.setThreadId(entryBean.threadId)
        targetPostId = entryBean.postId

        initViews()

        return binding.root
    }

    private fun initViews() {
        // Until data arrives only the progress bar shows; updateEmptyState later picks between the
        // list and the empty illustration.
        binding.refreshLayout.visibility = View.INVISIBLE
        binding.ivEmpty.visibility = View.INVISIBLE
        binding.ivEmptyText.visibility = View.INVISIBLE
        binding.pbLoading.visibility = View.VISIBLE
        binding.rfFooter.setTextColor(resources.getColor(R.color.gray_70))
        linearLayoutManager = LinearLayoutManager(attachActivity)
        binding.rvReview.layoutManager = linearLayoutManager
        // parentFragment!! throws if this fragment is not nested in another fragment, so it has to
        // be shown through open.
        adapter = CommentListAdapter(
            attachActivity as FragmentActivity,
            parentFragment!!, items
        )
        binding.rvReview.adapter = adapter
        // With item animations off, the range inserts from mergeComments and addFloor appear
        // without animation.
        binding.rvReview.itemAnimator = null
        adapter?.entryBean = entryBean

        bindListeners()
        observeViewModel()
    }

    private fun bindListeners() {
        // Registered on the parent's child fragment manager, whose back stack depth
        // handleBackStack reads; onDestroyView removes it again.
        parentFragment?.childFragmentManager?.addOnBackStackChangedListener(this)
        binding.backButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.closeButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.replyButton.setOnClickListener {
            adapter?.addReplyPlaceholder(viewModel.threadId)
        }

        adapter!!.setCommentActionListener(object : CommentBaseAdapter.CommentActionListener {
            override fun onCommentChanged(isReply: Boolean) {
                if (!isReply) {
                    // Only non-reply changes lower the server count. The title adds the adapter's
                    // positionMap size: commentCount 10 and positionMap size 2 become 9 + 2 = 11
                    // after a non-reply change.
                    viewModel.commentCount = viewModel.commentCount - 1
                }
                val count = adapter!!.positionMap.size + viewModel.commentCount
                binding.tvTitle.text = getString(R.string.comment_count_title, count)
                updateEmptyState()
            }

            override fun onDeleteRequested(dialog: ListBottomDialog, deleteBean: CommentDeleteBean) {
                viewModel.deleteComment(activity, dialog, deleteBean)
            }

            override fun onItemClick(view: View) {
                showMenu(view)
            }
        })
        // Refresh and load more both call loadComments; the flag comes back as loadState's third
        // value, which picks insert-at-top or append in mergeComments.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadComments(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadComments(false)
        }
        // 曝光
        exposureHelper.attach(binding.rvReview, object : ItemExposureHelper.ExposureListener {
            override fun onVisibleItemsChanged(integerViewMap: Map<Int, View>) {
            }

            override fun onItemVisibilityChanged(view: View, visible: Boolean, position: Int) {
                // position indexes items directly, so the exposure helper's positions must match
                // indices in items.
                CommentEventUtils.buildCommentEvent("content_comment_show", entryBean)
                    .put("comment_id", items[position].postForThread?.id)
                    .put("passport_uid", UserInfoUtil.getCurUser()?.userId)
                    .withCommonParams()
                    .immediate()
                    .send()
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // -1 means there is no target post, so the first page is loaded; otherwise loading starts
        // from that post.
        if (targetPostId != -1L) {
            viewModel.loadPostComments(targetPostId)
        } else {
            viewModel.loadComments(false)
        }
    }

    private fun observeViewModel() {
        viewModel.isLoading().observe(viewLifecycleOwner) { loading: Boolean ->
            binding.pbLoading.visibility = if (loading) View.VISIBLE else View.GONE
            // The first loading change after a recording has started sends the load time once and
            // then clears the flag.
            if (isLoadRecording) {
                isLoadRecording = false
                val loadDuration = System.currentTimeMillis() - startTime
                CommentEventUtils.buildCommentEvent("content_comment_list_show", entryBean)
                    .put("load_duration_ms", loadDuration)
                    .put("author_id", entryBean.authorId)
                    .withCommonParams()
                    .immediate()
                    .send()
            }
        }
        // A false first value turns refresh off for good, and a false second value hides the
        // footer and ends load more. The third value tells whether this result came from a
        // refresh.
        viewModel.loadState().observe(viewLifecycleOwner) { loadInfo: Triple<Boolean, Boolean, Boolean> ->
            mergeComments(loadInfo.third)
            if (loadInfo.third) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            if (!loadInfo.first) {
                binding.refreshLayout.setEnableRefresh(false)
            }
            if (!loadInfo.second) {
                binding.rfFooter.visibility = View.GONE
                binding.refreshLayout.setEnableLoadMore(false)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.newFloor().observe(viewLifecycleOwner) { floorBean: FloorBean ->
            if (adapter != null) {
                adapter!!.addFloor(floorBean)
            }
        }
        // A true value closes the page by reusing the back button's pop.
        viewModel.backToTop().observe(viewLifecycleOwner, Observer { aBoolean: Boolean ->
            if (aBoolean) {
                binding.backButton.performClick()
            }
        })
    }

    private fun mergeComments(refresh: Boolean) {
        if (items.isEmpty()) {
            // The server count goes into the title only while nothing is shown yet; after that
            // onCommentChanged keeps the title current.
            binding.tvTitle.text = getString(R.string.comment_count_title, viewModel.commentCount)
        }
        if (viewModel.floors() != null && viewModel.floors()!!.isNotEmpty()) {
            // Floors whose post id (0 when there is no post) is already a key in positionMap are
            // removed from the view model's list, so they are not shown twice.
            if (adapter!!.positionMap.size > 0) {
                // 去掉已在列表中的楼层
                viewModel.floors()!!.removeAll { floor ->
                    adapter!!.positionMap.containsKey(
                        floor.postForThread?.id
                            ?: 0L
                    )
                }
            }
            if (refresh) {
                // Refreshed floors go right after the positionMap entries at the top. With 2 such
                // entries and 3 new floors, the new ones take indices 2 to 4 and older items move
                // down.
                val topIndex = adapter!!.positionMap.size
                // 刷新，需要考虑已发布评论{pos -> model}
                items.addAll(topIndex, viewModel.floors()!!)
                adapter?.notifyItemRangeInserted(topIndex, viewModel.floors()!!.size)
                adapter?.notifyItemRangeChanged(topIndex, items.size)
            } else {
                // Load more appends after the current last item; with 20 items and 10 new floors,
                // the insert covers indices 20 to 29.
                val oldSize = items.size
                items.addAll(viewModel.floors()!!)
                adapter?.notifyItemRangeInserted(oldSize, viewModel.floors()!!.size)
            }
        }
        // 空插画处理
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // This runs after every merge and every comment change, so a list that has become empty
        // hides the refresh layout again.
        if (items.isEmpty()) {
            // 无数据时显示插画
            binding.ivEmpty.visibility = View.VISIBLE
            binding.ivEmpty.setImageResource(R.drawable.icon_empty_comment)
            binding.ivEmptyText.visibility = View.VISIBLE
            if (binding.refreshLayout.visibility == View.VISIBLE) {
                binding.refreshLayout.visibility = View.INVISIBLE
            }
        } else {
            binding.ivEmpty.visibility = View.INVISIBLE
            binding.ivEmptyText.visibility = View.INVISIBLE
            if (binding.refreshLayout.visibility != View.VISIBLE) {
                binding.refreshLayout.visibility = View.VISIBLE
            }
            // The first non-empty update scrolls to the target post when one was given.
            if (!scrolledToTarget) {
                scrolledToTarget = true
                scrollToCurrentPost()
            }
        }
    }

    private fun scrollToCurrentPost() {
        if (targetPostId == -1L) {
            return
        }
        // If no floor holds the target post, the position stays 0 and the list scrolls to the top.
        // With post ids [11, 42, 7] and target 42, the position is 1.
        var targetPosition = 0
        for (i in items.indices) {
            val floor = items[i]
            if (floor.postForThread != null && floor.postForThread!!.id == targetPostId) {
                targetPosition = i
                break
            }
        }
        binding.rvReview.itemAnimator = null
        smoothScrollTo(targetPosition)
        val finalTargetPosition = targetPosition
        // After 300 ms the first visible item is checked, and the scroll runs once more if the
        // target is not at the top.
        binding.rvReview.postDelayed({
            val lastTopPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
            if (finalTargetPosition != lastTopPosition) {
                smoothScrollTo(finalTargetPosition)
            }
        }, 300)
    }

    private fun smoothScrollTo(position: Int) {
        val topSmoothScroller = TopSmoothScroller(attachActivity)
        topSmoothScroller.targetPosition = position
        binding.rvReview.layoutManager?.startSmoothScroll(topSmoothScroller)
    }

    @Subscribe
    fun onCommentEventBus(event: CommentEvent) {
        // The adapter sees every comment event, failures included; only successful events change
        // the list here.
        adapter?.onCommentEvent(event)
        if (!event.result.success) {
            return
        }
        // Type 0 makes a new floor from the posted item and scrolls to position 0; any other type
        // updates an existing post inside the adapter.
        if (event.commentBean.type == 0) {
            // 发评论
            val floorBean = FloorBean()
            floorBean.postForThread = event.postItemModel
            adapter?.addFloor(floorBean)
            binding.rvReview.scrollToPosition(0)
        } else {
            // 楼内回复
            adapter?.updatePost(event.postItemModel)
        }
    }

    @Subscribe
    fun onCommentDeleteEventBus(event: CommentDeleteEvent) {
        // Type 0 clears the whole adapter; any other type removes only the post with deletePostId.
        if (event.bean.type == 0) {
            adapter?.clear()
        } else {
            adapter?.removePost(event.bean.deletePostId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragment?.childFragmentManager?.removeOnBackStackChangedListener(this)
        // The final count is the server count plus the positionMap size, or plus 0 when there is
        // no adapter. It is posted before unregistering, so other subscribers get the thread's
        // count when this view is torn down.
        val count = viewModel.commentCount + if(adapter?.positionMap?.size == null) 0 else adapter?.positionMap?.size!!
        EventBus.getDefault().post(CommentCountEvent(
            count,
            viewModel.threadId
        ))
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        VLog.i(CommentListFragment::class.java.simpleName, "onResume()")
        onPageVisible()
    }

    override fun onPause() {
        super.onPause()
        VLog.i(CommentListFragment::class.java.simpleName, "onPause()")
        // Duration is reported only when the parent's child back stack has 0 or 1 entries; a null
        // depth, when there is no parent, reports nothing.
        val stackCount = parentFragment?.childFragmentManager?.backStackEntryCount
        if (stackCount == 1 || stackCount == 0) {
            reportDuration()
        }
    }

    /**
     * 监听动态返回
     */
    override fun onBackStackChanged() {
        handleBackStack()
    }

    /**
     * 处理动态返回
     */
    private fun handleBackStack() {
        // Depth 1 restarts visibility timing and exposure, and depth 2 reports the duration so
        // far; other depths and null do nothing.
        val stackCount = parentFragment?.childFragmentManager?.backStackEntryCount
        if (stackCount == 1) {
            onPageVisible()
        } else if (stackCount == 2) {
            reportDuration()
        }
    }

    private fun onPageVisible() {
        // While a load recording is running, startTime is left alone so the load-time event still
        // measures from its first start.
        if (!isLoadRecording) {
            startTime = System.currentTimeMillis()
        }
        // Posted to the RecyclerView so the exposure reset runs after the layout work already
        // queued.
        binding.rvReview.post {
            exposureHelper.reset(true)
        }
    }

    private fun reportDuration() {
        // Clearing the flag stops a later loading change from also sending the load-time event.
        isLoadRecording = false
        val duration = System.currentTimeMillis() - startTime
        CommentEventUtils.buildCommentEvent("content_comment_list_duration", entryBean)
            .put("duration", duration)
            .put("author_id", entryBean.authorId)
            .withCommonParams()
            .immediate()
            .send()
    }

}
