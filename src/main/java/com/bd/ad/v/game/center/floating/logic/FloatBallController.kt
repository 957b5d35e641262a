/*
 * Builds and drives a floating-ball menu screen: it inflates one of three layouts (portrait,
 * landscape-left or landscape-right), wires the game list, menu buttons and ads, and plays the
 * slide-in and slide-out animations. inflateView must run first, because it stores the activity
 * and every view reference that later calls read through null-safe access. Pages of items come in
 * through setItems, where ad slots are filled from FloatingAdManager's cache or dropped. When
 * scrolling stops, insertAdItems adds cached ads after rows that were left waiting. Menu clicks go
 * to abstract hooks that subclasses implement, and destroy releases the list hooks, cached ads and
 * scroll helper.
 */
package com.bd.ad.v.game.center.floating.logic

import com.bd.ad.v.game.center.base.log.VLog
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bd.ad.core.model.PositionInfo
import com.bd.ad.core.report.AdEventReporter as AdReporter
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel
import com.bd.ad.v.game.center.R
import com.bd.ad.game.center.ad.AdEventLogger
import com.bd.ad.game.center.ad.floating.FloatingAdManager
import com.bd.ad.v.game.center.base.utils.DeviceUtils
import com.bd.ad.v.game.center.common.performance.fps.FpsMonitor2
import com.bd.ad.v.game.center.common.performance.fps.viewcache.PreBindHelper
import com.bd.ad.game.center.common.statistic.FpsOptimizer
import com.bd.ad.v.game.center.common.util.getDp
import com.bd.ad.v.game.center.databinding.ActivityFloatBallBinding
import com.bd.ad.v.game.center.databinding.ActivityFloatBallLandscapeBinding
import com.bd.ad.v.game.center.databinding.ActivityFloatBallLandscapeRightBinding
import com.bd.ad.v.game.center.floating.FloatingBallLayout
import com.bd.ad.v.game.center.floating.act.FloatBallActivity
import com.bd.ad.v.game.center.floating.adapter.BaseFloatBallAdapter
import com.bd.ad.v.game.center.floating.adapter.FloatBallDoubleAdapter
import com.bd.ad.v.game.center.floating.adapter.FloatBallTripleAdapter
import com.bd.ad.v.game.center.floating.decoration.DoubleItemDecoration
import com.bd.ad.v.game.center.floating.decoration.TripleItemDecoration
import com.bd.ad.v.game.center.floating.expose.FloatBallExposeHelper
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallData
import com.bd.ad.v.game.center.floating.model.FloatBallItemData
import com.bd.ad.v.game.center.home.views.VRefreshFooter
import com.bd.ad.v.game.center.view.SmartRefreshLayoutListener
import com.bytedance.apm.trace.fps.FpsTracer
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * 悬浮球页面管理抽象类
 * 管理悬浮球页面UI初始化、收起等操作
 */
abstract class FloatBallController : View.OnClickListener {

    companion object

    /**
     * Set only in inflateView. Until then, every method that reaches the activity through it does
     * nothing or returns null.
     */
    private var activity: FloatBallActivity? = null
    private var gameCircleLayout: LinearLayout? = null
    private var feedbackLayout: LinearLayout? = null
    private var recordLayout: LinearLayout? = null
    private var exitGameLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var topArrow: ImageView? = null
    private var backgroundImage: ImageView? = null
    private var shadowView: View? = null
    private var refreshLayout: SmartRefreshLayoutListener? = null
    private var footer: VRefreshFooter? = null
    private var rootLayout: ConstraintLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var adContainer: FrameLayout? = null
    private var contentView: View? = null
    private var maskView: View? = null

    /**
     * Both flags are copied from inflateView. They pick the background, the slide axis and the
     * slide direction of the animations.
     */
    private var isLandscape = false
    private var isLeftSide = false

    /**
     * The controller's own reference to the list adapter. createLayoutManager's span lookup reads
     * it, so createAdapter stores it here as well as handing it to the RecyclerView.
     */
    private var adapter: BaseFloatBallAdapter? = null
    /**
     * Counts how many times scrolling stopped on a new deepest row. It is reported with each
     * scroll event and logged by showDebugInfo.
     */
    private var scrollCount = 0

    /**
     * When false, filterItems drops every ad slot instead of trying to fill it from the cache.
     */
    private var adEnabled = false
    /**
     * Base value for the header-height callback in bindListeners: the app bar's top offset is
     * added to this 244 dp value.
     */
    private val defaultHeight by lazy {
        getDp(244)
    }

    private val floatingAdManager by lazy {
        FloatingAdManager()
    }

    /**
     * Set when the controller is created, so the scroll event reports the milliseconds elapsed
     * since then.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Lets setItems restore the cached scroll position once, on the first page only.
     */
    private var firstLoad = true

    private val scrollLayoutHelper = FloatBallScrollHelper()

    // PV/CTR 上报
    private val exposeHelper = FloatBallExposeHelper()

    /**
     * Read-only view of the activity, null before inflateView.
     */
    val activityRef get() = activity

    val recyclerViewRef get() = recyclerView

    /**
     * Entry point. It stores the mode flags and activity, inflates the matching binding and copies
     * its views into fields, then wires listeners, attaches the scroll helper and starts the show
     * animation. The returned root view is what the caller puts on screen.
     */
    fun inflateView(
        act: FloatBallActivity,
        isLandscapeMode: Boolean,
        isLeftSideMode: Boolean,
    ): View {
        activity = act
        isLandscape = isLandscapeMode
        isLeftSide = isLeftSideMode

        // Each branch assigns the same shared views. Only the landscape ones set background and
        // shadow views, and only portrait sets rootLayout and appBarLayout, so those stay null in
        // the other modes.
        val rootView: View
        if (isLandscapeMode) {
            if (isLeftSideMode) {
                val binding = ActivityFloatBallLandscapeBinding.inflate(LayoutInflater.from(act))
                rootView = binding.root
                contentView = binding.rootFrame
                maskView = binding.llContent
                adContainer = binding.viewSpace
                gameCircleLayout = binding.llGameCircle
                feedbackLayout = binding.llFeedBack
                recordLayout = binding.llRecord
                exitGameLayout = binding.llExitGame
                recyclerView = binding.includedContent.rvRd
                topArrow = binding.ivTopArrow
                refreshLayout = binding.includedContent.refreshLayout
                footer = binding.includedContent.refreshFooter
                progressBar = binding.includedContent.progressBar
                backgroundImage = binding.ivBg
                shadowView = binding.ivBgSpace
                changeBackground(isLandscape)
                // 左侧留白宽度跟随系统窗口左侧 inset
                val decorView = act.window.decorView
                // The left-side padding view takes the window's left system inset as its width, so
                // the panel clears whatever occupies the left edge. The insets are returned
                // unchanged so other views still receive them.
                decorView.setOnApplyWindowInsetsListener { _, insets ->
                    val leftSpace = binding.leftSpace
                    leftSpace.layoutParams = leftSpace.layoutParams.apply {
                        width = insets.systemWindowInsetLeft
                    }
                    insets
                }
                // Forces an inset pass now, so the width is set without waiting for the next
                // layout change.
                decorView.requestApplyInsets()
                // bindListeners runs only after every field of this branch is assigned, because it
                // reads them.
                bindListeners()
            } else {
                val binding =
                    ActivityFloatBallLandscapeRightBinding.inflate(LayoutInflater.from(act))
                rootView = binding.root
                contentView = binding.rootFrame
                maskView = binding.llContent
                adContainer = binding.viewSpace
                gameCircleLayout = binding.llGameCircle
                feedbackLayout = binding.llFeedBack
                recordLayout = binding.llRecord
                exitGameLayout = binding.llExitGame
                recyclerView = binding.includedContent.rvRd
                topArrow = binding.ivTopArrow
                refreshLayout = binding.includedContent.refreshLayout
                footer = binding.includedContent.refreshFooter
                progressBar = binding.includedContent.progressBar
                backgroundImage = binding.ivBg
                shadowView = binding.ivBgSpace
                changeBackground(isLandscape)
                bindListeners()
            }
        } else {
            val binding =
                ActivityFloatBallBinding.inflate(LayoutInflater.from(act))
            rootView = binding.root
            contentView = binding.rootFrame
            maskView = binding.llContent
            adContainer = binding.viewSpace
            gameCircleLayout = binding.llGameCircle
            feedbackLayout = binding.llFeedBack
            recordLayout = binding.llRecord
            exitGameLayout = binding.llExitGame
            recyclerView = binding.includedContent.rvRd
            topArrow = binding.ivTopArrow
            refreshLayout = binding.includedContent.refreshLayout
            footer = binding.includedContent.refreshFooter
            progressBar = binding.includedContent.progressBar
            rootLayout = binding.includedContent.clContent
            appBarLayout = binding.appBarLayout
            bindListeners()
        }
        // Attached with the inflated root after every branch, so the helper works with whichever
        // layout was chosen.
        scrollLayoutHelper.attach(act, rootView, isLandscapeMode)
        startShowAnimation()
        return rootView
    }

    /**
     * Does nothing in portrait. In landscape, the FloatApmOptChecker switch chooses between a
     * narrow 26 dp strip with the small drawable plus a visible shadow view, and the full
     * landscape drawable.
     */
    private fun changeBackground(isLandscape: Boolean) {
        if (isLandscape) {
            if (FloatApmOptChecker.isFloatApmOptEnabled()) {
                shadowView?.visibility = View.VISIBLE
                // Reuses the image's existing layout params if it has any and only narrows the
                // width; otherwise it builds new params of 26 dp by match-parent height.
                val params = backgroundImage?.layoutParams
                    ?.apply { width = getDp(26) }
                    ?: ViewGroup.LayoutParams(
                        getDp(26),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                backgroundImage?.layoutParams = params
                backgroundImage?.setImageResource(R.drawable.v_icon_fb_bg_small)
            } else {
                backgroundImage?.setImageResource(R.drawable.v_icon_fb_bg_landscape)
            }
        }
    }

    /**
     * 展开动画：背景淡入，内容平移进入
     */
    private fun startShowAnimation() {
        // Skips the animation when either view is missing, which happens before inflateView.
        val content = contentView ?: return
        val mask = maskView ?: return
        // Posted so the content has been measured; run earlier, width and height would be 0 and
        // the mask would not start off-screen.
        content.post {
            val animators = buildShowAnimators(content, mask)
            AnimatorSet().apply {
                playTogether(animators)
                duration = 300
                start()
            }
        }
    }

    /**
     * Pairs a fade-in of the whole content with a slide of the panel. For example, with the
     * left-side landscape layout and content 900 px wide, the mask moves from translationX -900 to
     * 0; on the right side it moves from +900; in portrait it rises from translationY equal to the
     * content height.
     */
    private fun buildShowAnimators(content: View, mask: View): MutableList<Animator> {
        val alphaAnim = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f)
        return if (isLandscape) {
            val translation = if (isLeftSide) {
                ObjectAnimator.ofFloat(mask, "translationX", -content.width.toFloat(), 0f)
            } else {
                ObjectAnimator.ofFloat(mask, "translationX", content.width.toFloat(), 0F)
            }
            mutableListOf(alphaAnim, translation)
        } else {
            val translation = ObjectAnimator.ofFloat(mask, "translationY", content.height.toFloat(), 0F)
            mutableListOf(alphaAnim, translation)
        }
    }

    /**
     * Mirror of the show animation. The activity is finished only after the 300 ms set ends, so
     * the panel is seen sliding out before the screen closes.
     */
    private fun startHideAnimation() {
        val content = contentView ?: return
        val mask = maskView ?: return
        content.post {
            val animators = buildHideAnimators(content, mask)
            AnimatorSet().apply {
                playTogether(animators)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        activityRef?.finish()
                    }
                })
                duration = 300
                start()
            }
        }
    }

    /**
     * Reverse of buildShowAnimators: fades out while sliding the mask back toward the edge it came
     * from, left, right or bottom.
     */
    private fun buildHideAnimators(content: View, mask: View): MutableList<Animator> {
        val alphaAnim = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f)
        return if (isLandscape) {
            val translation = if (isLeftSide) {
                ObjectAnimator.ofFloat(mask, "translationX", 0f, -content.width.toFloat())
            } else {
                ObjectAnimator.ofFloat(mask, "translationX", 0f, content.width.toFloat())
            }
            mutableListOf(alphaAnim, translation)
        } else {
            mutableListOf(alphaAnim, ObjectAnimator.ofFloat(mask, "translationY", 0f, content.height.toFloat()))
        }
    }

    /**
     * Called by the arrow and ad-space clicks in onClick. It does not finish the activity itself;
     * the hide animation's end listener does that.
     */
    fun hideFloatBall() {
        startHideAnimation()
    }

    /**
     * 初始化列表与点击监听
     */
    private fun bindListeners() {
        // Inside this block, adapter and layoutManager are the RecyclerView's own properties.
        // createAdapter also fills the controller's adapter field, which the span lookup needs.
        recyclerView?.apply {
            adapter = createAdapter()
            layoutManager = createLayoutManager()
            addItemDecoration(createItemDecoration())
            FloatBallConfig.attach(this)
            // 绑定 PV/CTR 曝光监听
            exposeHelper.attach(this)
            // Each frame-rate sample from the list under the name "float_ball_rd" is forwarded to
            // FloatBallReporter.
            FpsMonitor2.attach("float_ball_rd", this, true,
                FpsTracer.IFPSCallBack { fps -> FloatBallReporter.reportFps(fps) })
            if (FpsOptimizer.isEnabled()) {
                PreBindHelper.attachExtension(this, mutableListOf(2))
            }
        }
        footer?.setTextColor(Color.WHITE)
        // Loading more asks the activity for the next page through requestData(false).
        // finishLoadMore, disableLoadMore and enableLoadMore later close or toggle this footer.
        refreshLayout?.setEnableAutoLoadMore(true)
        refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                activityRef?.requestData(false)
            }
        })
        // rootLayout exists only in portrait, so this background color applies only there.
        activity?.let {
            rootLayout?.setBackgroundColor(ContextCompat.getColor(it, R.color.v_hex_f5000000))
        }

        // Portrait only. It reports defaultHeight plus the app bar's current top to callback2. For
        // example, if getDp(244) gives 732 px and the bar has been pushed up so its top is -200,
        // the callback receives 532.
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, _ ->
            val top = layout.top
            FloatBallCallbackHolder.callback2?.onCode(defaultHeight + top)
        })
        // All six targets go to this controller's onClick, which tells them apart by view id.
        gameCircleLayout?.setOnClickListener(this)
        feedbackLayout?.setOnClickListener(this)
        recordLayout?.setOnClickListener(this)
        exitGameLayout?.setOnClickListener(this)
        topArrow?.setOnClickListener(this)
        adContainer?.setOnClickListener(this)

        // While a drag or fling is in progress it reports status "3" to callback2. On each stop it
        // tries to add waiting ads and may log a menu-scroll event.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Deepest row reached so far through this listener. It only grows, so scrolling back
            // up and down again logs nothing new.
            private var maxRow = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    insertAdItems(recyclerView)
                    val layoutManager = recyclerView.layoutManager
                    // The ad insertion above runs before this check. Only the row-depth logging
                    // needs a GridLayoutManager.
                    if (layoutManager !is GridLayoutManager) {
                        return
                    }
                    val newRow =
                        FloatingBallLayout.getRowIndex(layoutManager.findLastVisibleItemPosition())
                    // Logs only when the last visible item sits in a row deeper than any reached
                    // before. For example, stopping at row 4 after row 2 logs row 4 with
                    // scrollCount incremented; stopping at row 3 afterwards logs nothing.
                    if (newRow > maxRow) {
                        maxRow = newRow
                        scrollCount++
                        val currentTime = System.currentTimeMillis()
                        val bundle = Bundle()
                        AdEventLogger.fillGameInfo(bundle, FloatingAdManager.getGamePkgName())
                        AdEventLogger.logMenuScroll(
                            newRow,
                            currentTime - startTime,
                            scrollCount,
                            bundle
                        )
                    }
                } else {
                    FloatBallCallbackHolder.callback2?.onStatusChanged("3")
                }
            }

            // After every scroll step, saves the first attached child's top and adapter position
            // to FloatBallCache, which setItems later reads to restore the list position.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val childCount = recyclerViewRef?.layoutManager?.childCount ?: 0
                if (childCount <= 0) {
                    return
                }
                val child = recyclerViewRef?.layoutManager?.getChildAt(0) ?: return
                FloatBallCache.setOffsets(
                    child.top,
                    recyclerViewRef?.layoutManager?.getPosition(child) ?: 0
                )
            }
        })
        updateRecordVisibility()
    }

    /**
     * Picks the two-column or three-column adapter from FloatingBallLayout's style. The adapter is
     * kept in the field as well as returned, so the span lookup and the other adapter calls in
     * this class can reach it.
     */
    private fun createAdapter(): BaseFloatBallAdapter {
        val baseAdapter: BaseFloatBallAdapter = if (FloatingBallLayout.isDoubleStyle()) {
            FloatBallDoubleAdapter(activity, floatingAdManager, activity?.viewModel)
        } else {
            FloatBallTripleAdapter(floatingAdManager, activity?.viewModel)
        }
        adapter = baseAdapter
        return baseAdapter
    }

    /**
     * DeviceUtils decides whether the record button is shown.
     */
    private fun updateRecordVisibility() {
        if (DeviceUtils.shouldHideRecord()) {
            recordLayout?.visibility = View.GONE
        } else {
            recordLayout?.visibility = View.VISIBLE
        }
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        val colCount = FloatingBallLayout.getColumnCount()
        val gridLayoutManager = GridLayoutManager(activity, colCount)
        // Items whose view type FloatingBallLayout counts as triple take the whole row; every
        // other item takes one column. With 3 columns, a triple item fills a row alone, while
        // regular items sit three to a row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter?.getItemViewType(position)
                return if (FloatingBallLayout.isTriple(viewType)) colCount else 1
            }
        }
        return gridLayoutManager
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return if (FloatingBallLayout.isDoubleStyle()) {
            DoubleItemDecoration()
        } else {
            TripleItemDecoration()
        }
    }

    /**
     * Passes header data to the adapter. It does nothing before the adapter exists.
     */
    fun updateHeader(data: FloatBallData?) {
        adapter?.updateHeader(data)
    }

    /**
     * Filters a new page and appends it to the adapter.
     */
    fun setItems(model: List<FloatBallItemData>) {
        val newItems = filterItems(model)
        adapter?.addItems(newItems)
        // Only the first page restores the list to the position saved by the scroll listener. It
        // passes FloatBallCache.offsetY and offsetX to scrollToPositionWithOffset in that order.
        if (firstLoad) {
            firstLoad = false
            recyclerView?.layoutManager?.let { layoutManager ->
                val y = FloatBallCache.offsetY
                val position = FloatBallCache.offsetX
                if (layoutManager is GridLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(y, position)
                }
            }
        }
    }

    /**
     * Works on a copy of the page, so the caller's list is left as is. Only FloatBallAdItem
     * entries are touched; other item types pass through with no rank.
     */
    private fun filterItems(data: List<FloatBallItemData>): List<FloatBallItemData> {
        val newItems = mutableListOf<FloatBallItemData>()
        newItems.addAll(data)
        // Ranks restart at 1 for every page passed in. For example, a page of game, ad slot, game
        // gives the two games ranks 1 and 2, since ad slots don't consume a rank.
        var rank = 1
        // The most recent FloatBallAdItem seen in this pass, whichever branch it went through.
        var lastNode: FloatBallAdItem? = null
        val iterator = newItems.iterator()
        while (iterator.hasNext()) {
            val node = iterator.next()
            if (node is FloatBallAdItem) {
                if (node.isAdSlot()) { //广告位
                    if (adEnabled) {
                        // Each filled slot takes one ad out of the manager's inside-ad cache, so
                        // slots are served in list order until the cache runs dry.
                        val adInfo = getAdManager().pollInsideAd()
                        if (adInfo != null) {
                            node.setAdInfo(adInfo)
                        } else {
                            // A slot with no cached ad is dropped from the page.
                            iterator.remove()
                            if (lastNode == null) {
                                // If the empty slot comes before any other item of this page, a
                                // show failure is reported. The position is computed from the
                                // adapter's current last index before this page is added. For
                                // example, with 5 items shown and 3 columns, lastIndex 4 gives row
                                // 1, column 1.
                                val position = getItems().lastIndex
                                val bundle = Bundle()
                                AdEventLogger.fillGameInfo(bundle, FloatingAdManager.getGamePkgName())
                                AdReporter.reportShowFail("feed_ad", "game_menu_inside", "广告展现时无缓存", PositionInfo(position / FloatingBallLayout.getColumnCount(), position % FloatingBallLayout.getColumnCount()), bundle)
                            } else {
                                // 标记前一条，待有缓存时在其后补插广告
                                lastNode.setWaitingAd(true)
                            }
                        }
                    } else {
                        // With ads disabled, ad slots are removed without being reported.
                        iterator.remove()
                    }
                } else { //游戏位
                    node.getGameBean()?.setRec_rank(rank)
                    rank++
                }
                lastNode = node
            }
        }
        return newItems
    }

    /**
     * 滑动停止时，在等待广告的条目后补插缓存广告
     */
    private fun insertAdItems(recyclerView: RecyclerView) {
        // Scans from the last visible position to the end of the current items, adding after each
        // waiting item one freshly cached ad, wrapped in a new FloatBallAdItem("AD").
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val lastFullyVisiblePos = layoutManager.findLastVisibleItemPosition()
        if (lastFullyVisiblePos < 0) {
            return
        }
        val newItems = mutableListOf<FloatBallItemData>()
        newItems.addAll(getItems())
        var hasAddAd = false
        // The range end is fixed when the loop starts. Each insertion pushes later items one index
        // down, and the newly added ad is visited next but skipped, since it isn't waiting.
        for (i in lastFullyVisiblePos until newItems.size) {
            val ad = newItems[i] as? FloatBallAdItem ?: continue
            if (!ad.isWaitingAd()) {
                continue
            }
            // When the cache is empty, the item keeps its waiting flag, so a later scroll stop can
            // try again.
            val adInfo = getAdManager().pollInsideAd()
            if (adInfo == null) {
                continue
            }
            ad.setWaitingAd(false)
            val adItem = FloatBallAdItem("AD")
            adItem.setAdInfo(adInfo)
            newItems.add(i + 1, adItem)
            hasAddAd = true
        }
        // The adapter's items are replaced only if at least one ad was added, so stopping the
        // scroll with nothing to insert causes no rebind.
        if (hasAddAd) {
            adapter?.replaceItems(newItems)
        }
    }

    /**
     * Returns an empty list when there is no adapter yet, so callers such as filterItems can read
     * lastIndex safely; that gives -1 on empty.
     */
    fun getItems(): List<FloatBallItemData> {
        return adapter?.visibleItems ?: mutableListOf()
    }

    fun finishLoadMore() {
        refreshLayout?.finishLoadMore()
    }

    /**
     * Views with other ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_game_circle -> {
                onCommunityClick()
                // Community, feedback and record clicks call their hook and then report the menu
                // click. The exit click only calls its hook.
                activity?.reportMenuClick("community")
            }
            R.id.ll_feed_back -> {
                onFeedbackClick()
                activity?.reportMenuClick("feedback")
            }
            R.id.ll_record -> {
                onRecordClick()
                activity?.reportMenuClick("record")
            }
            R.id.ll_exit_game -> onExitClick()
            // The top arrow and the ad container both collapse the panel with the hide animation.
            R.id.iv_top_arrow, R.id.view_space -> hideFloatBall()
        }
    }

    abstract fun onBackClick()

    abstract fun onItemExposed(
        data: FloatBallAdItem,
        isAd: Boolean,
        position: Int,
        rowIndex: Int,
        rowPosition: Int,
        spanSize: Int,
    )

    /**
     * 大厅Item被点击
     */
    abstract fun onItemClicked(
        data: FloatBallAdItem,
        isAd: Boolean,
        timestamp: Long,
        position: Int,
        rowIndex: Int,
        rowPosition: Int,
        spanSize: Int,
    )

    /**
     * 游戏圈按钮被点击
     */
    abstract fun onCommunityClick()

    /**
     * 点击反馈
     */
    abstract fun onFeedbackClick()

    /**
     * 游戏记录
     */
    abstract fun onRecordClick()

    /**
     * 退出游戏
     */
    abstract fun onExitClick()

    /**
     * Shows the adapter's header loading state and turns off load-more, so a footer page request
     * can't run while the header is loading. enableLoadMore undoes both.
     */
    fun disableLoadMore() {
        adapter?.showHeaderLoading()
        refreshLayout?.setEnableLoadMore(false)
    }

    fun enableLoadMore() {
        adapter?.hideHeaderLoading()
        refreshLayout?.setEnableLoadMore(true)
    }

    fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    fun setGameTitle(title: String?) {
        activity?.title = title
    }

    /** Nothing to show: the progress goes and no further page is asked for. */
    fun showEmptyState() {
        hideProgress()
        refreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Normal end of a load: it hides the spinner and restores the header and load-more state that
     * disableLoadMore changed.
     */
    fun finishLoading() {
        hideProgress()
        enableLoadMore()
    }

    /** Rebinds the rows, e.g. after the ball's config was cleared. */
    fun refreshItems() {
        adapter?.notifyDataSetChanged()
    }

    /** Frame-rate debugging: logs how many rows are shown and how far the list was scrolled. */
    fun showDebugInfo() {
        // scrollCount counts only scroll stops that reached a new deepest row, not every scroll
        // gesture.
        VLog.d("FloatBallController", "items: ${getItems().size}, scrolls: $scrollCount")
    }

    /**
     * The game-circle and feedback buttons are mutually exclusive: the circle shows only when a
     * model is given with circles enabled, and a null model falls back to feedback.
     */
    fun applySettings(model: FloatingBallSettingModel?) {
        if (model != null && model.isEnable_circle) {
            gameCircleLayout?.visibility = View.VISIBLE
            feedbackLayout?.visibility = View.GONE
        } else {
            gameCircleLayout?.visibility = View.GONE
            feedbackLayout?.visibility = View.VISIBLE
        }
    }

    fun getAdManager(): FloatingAdManager {
        return floatingAdManager
    }

    fun clearExposure() {
        exposeHelper.clear()
    }

    fun getAdContainer(): FrameLayout? {
        return adContainer
    }

    /**
     * Returns null when there is no activity or it is finishing. Otherwise the manager renders a
     * feed ad for the current orientation into adContainer.
     */
    fun createAdView(): View? {
        if (activity == null || activity!!.isFinishing) {
            return null
        }
        return floatingAdManager.renderFeedAd(activity!!, adContainer!!, isLandscape)
    }

    /**
     * Uses the same activity check as createAdView before asking the manager to show a reward ad
     * for the current orientation.
     */
    fun loadAd() {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        floatingAdManager.showRewardAd2(activity!!, isLandscape, null)
    }

    fun refreshAd() {
        floatingAdManager.clearRewardAd()
    }

    /**
     * Affects only pages filtered after this call; items already in the adapter are not filtered
     * again.
     */
    fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
    }

    /**
     * 释放资源
     */
    fun destroy() {
        // This clears the RecyclerView's adapter and scroll listeners, not the controller's
        // adapter field. As a result, getItems and the other adapter calls in this class still
        // reach the old adapter afterwards.
        recyclerView?.apply {
            adapter = null
            clearOnScrollListeners()
            PreBindHelper.detach(this)
        }
        // Releases the ads still cached in the manager, which filterItems and insertAdItems would
        // otherwise have taken.
        getAdManager().releaseCachedAds()
        scrollLayoutHelper.release()
    }

    /**
     * Asks PreBindHelper to pre-bind views for the list again, if the list exists.
     */
    fun resumeViewCache() {
        recyclerView?.let {
            PreBindHelper.preBind(it, 21)
        }
    }

    abstract fun onScrollOffset(scrollY: Int, scrollExtent: Int)

}
