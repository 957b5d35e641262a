/*
 * Hosts the home launcher's paged game list. It is a ViewPager2 whose height follows the measured
 * height of the visible page fragments, plus a page indicator that is shown only when there is
 * more than one page. GamePositionCalculator drives the view through a LauncherListener, whose
 * callbacks refresh the adapter, toggle visibility and re-measure heights. Page callbacks animate
 * the height while scrolling, report page selections, and may enqueue a top guide dialog once
 * scrolling stops. A pre-draw listener reports first-page and all-page timings at most once per
 * process, because its guard flags live in the companion object.
 */
package com.bd.ad.v.game.center.home.launcher2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.dialog.AppDialogManager
import com.bd.ad.v.game.center.common.util.dp
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter
import com.bd.ad.v.game.center.download.init.report.LauncherABMonitor
import com.bd.ad.v.game.center.download.init.report.LauncherABPeriod
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.home.launcher2.GamePositionCalculator
import com.bd.ad.v.game.center.home.launcher2.HomeLauncher2Config.isLegacy
import com.bd.ad.v.game.center.home.launcher2.LauncherListener
import com.bd.ad.v.game.center.home.launcher2.adapter.HomeLauncher2BaseAdapter
import com.bd.ad.v.game.center.home.launcher2.guide.LauncherGuide
import com.bd.ad.v.game.center.home.launcher2.guide.LauncherGuideManager
import com.bd.ad.v.game.center.home.launcher2.guide.LauncherTopGuideDialog
import com.bd.ad.v.game.center.home.launcher2.helper.CardCountCalculator
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean

class HomeLauncher2View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These hold the last scrolled page index and the fraction toward the next page, so
     * refreshHeights can recompute the height outside a scroll callback.
     */
    private var currentPosition = 0
    private var positionOffset = 0.0f

    /**
     * These flags are shared by every instance, so each timing period is marked at most once
     * however many views are created. isPreLoad is written in showLauncher's guide callback and
     * read by the pre-draw listener.
     */
    companion object {
        private var firstPageReported = false
        private var allPageReported = false
        private var isPreLoad = false
    }

    private val touchInterceptor = TouchInterceptor(this)

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        private var selectedPage = 0
        // The first selection delivered is skipped, so only later selections are passed to
        // CardCountCalculator.
        private var firstSelection = true

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPosition = position
            this@HomeLauncher2View.positionOffset = positionOffset
            updatePagerHeight(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectedPage = position
            if (firstSelection) {
                firstSelection = false
                return
            }
            CardCountCalculator.onPageSelected(position, GamePositionCalculator.getPageItemCount(position),
                    GamePositionCalculator.getTotalCount())
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // The guide check waits until scrolling has stopped and uses the page last reported by
            // onPageSelected.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                showTopGuideIfNeeded(selectedPage)
            }
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            updateIndicatorVisibility()
        }

        // In legacy mode, partial range changes leave the indicator alone; only whole-set changes,
        // inserts, removals and moves update it.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (!isLegacy) {
                updateIndicatorVisibility()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            if (!isLegacy) {
                updateIndicatorVisibility()
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateIndicatorVisibility()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateIndicatorVisibility()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateIndicatorVisibility()
        }
    }

    private val launcherListener = object : LauncherListener {

        // The order is: data first, then guide and draw-report setup, then a height refresh so the
        // pager fits the new content.
        override fun onLauncherShow(isPreload: Boolean) {
            getAdapter()?.notifyDataSetChanged()
            showLauncher(isPreload)
            refreshHeights()
        }

        // This makes the view visible without checking the total count. Heights are refreshed only
        // when the summary's game is found in GameModelManager.
        override fun onLauncherInfo(launcherInfo: HomeLauncher2Bean) {
            getAdapter()?.notifyDataSetChanged()
            visibility = View.VISIBLE
            launcherInfo.gameSummaryBean?.let {
                GameModelManager.getInstance().getGameById(it.id)?.let {
                    LauncherGuide.onGameAdded(ApiBeanConverter.toShortInfo(it))
                    refreshHeights()
                }
            }
        }

        override fun onLauncherReset() {
            updateVisibility()
            getAdapter()?.notifyDataSetChanged()
            refreshHeights()
        }

        override fun onLauncherRefresh(isPreLoad: Boolean) {
            updateVisibility()
            getAdapter()?.notifyDataSetChanged()
            refreshHeights()
        }

    }

    private val viewPager: ViewPager2
    private val indicator: ViewPager2Indicator

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_launcher2, this)
        viewPager = findViewById(R.id.view_pager_2)
        indicator = findViewById(R.id.view_pager_2_indicator)
        if (!isLegacy) {
            indicator.setupWithViewPager2(viewPager)
        }
        // The listener is registered at construction, so launcher callbacks arrive before the view
        // is attached; it is removed in onDetachedFromWindow.
        GamePositionCalculator.addLauncherListener(launcherListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        if (!isLegacy) {
            GamePositionCalculator.addLauncherListener(launcherListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        GamePositionCalculator.removeLauncherListener(launcherListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every event goes to the interceptor before normal dispatch. Its result is ignored, so it
        // cannot consume an event.
        touchInterceptor.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun showLauncher(isPreLoad: Boolean) {
        LauncherGuideManager.register()
        LauncherGuide.showGuideWhenReady {
            Companion.isPreLoad = isPreLoad
            // The listener is removed before it is added, so repeated shows never register it
            // twice.
            if (GamePositionCalculator.needReportDraw()) {
                viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                viewTreeObserver?.addOnPreDrawListener(preDrawListener)
            }
            updateVisibility()
        }
    }

    private fun updateVisibility() {
        // The view is hidden whenever the calculator reports a total of zero or less.
        visibility = if (GamePositionCalculator.getTotalCount() <= 0) View.GONE else View.VISIBLE
    }

    fun setAdapter(adapter: HomeLauncher2BaseAdapter) {
        // The data observer is moved from the old adapter to the new one, so the indicator only
        // follows the current adapter's item count.
        this.viewPager.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.viewPager.adapter = adapter
        this.viewPager.adapter?.registerAdapterDataObserver(dataObserver)
        this.indicator.setupWithViewPager2(this.viewPager)
        GamePositionCalculator.onAdapterSet()
    }

    fun getAdapter(): HomeLauncher2BaseAdapter? {
        return viewPager.adapter as? HomeLauncher2BaseAdapter
    }

    //按滑动偏移在相邻两页的高度之间插值
    private fun updatePagerHeight(position: Int, positionOffset: Float) {
        // Example: page 0 measures 300 px and page 1 measures 500 px; at offset 0.25 the height is
        // 300 + 200 × 0.25 = 350 px. A missing fragment or view falls back to the pager's current
        // height.
        val adapter = viewPager.adapter as? HomeLauncher2BaseAdapter ?: return
        val height1 = adapter.getFragment(position)?.view?.measuredHeight ?: viewPager.height
        val height2 = adapter.getFragment(position + 1)?.view?.measuredHeight ?: viewPager.height
        val animHeight = height1 + (height2 - height1) * positionOffset
        val params = viewPager.layoutParams
        // Params are reassigned only when the integer height changes, which avoids a layout
        // request on scroll frames that produce the same value.
        if (params.height != animHeight.toInt()) {
            params.height = animHeight.toInt()
            viewPager.layoutParams = params
        }
        // Layout is requested while the laid-out height still differs from the target, including
        // params that are set but not yet applied.
        if (viewPager.height != params.height) {
            viewPager.requestLayout()
        }
    }

    private fun showTopGuideIfNeeded(position: Int) {
        val adapter = viewPager.adapter as? HomeLauncher2BaseAdapter
        val pageCount = adapter?.getPageCount() ?: 0

        // Page count comes from getPageCount and counts as 0 without a matching adapter.
        if (position == 1 && pageCount >= 15 && !hasShownTopGuide()) {
            //第二页且数量不少于15时显示顶部引导
            val recyclerView = viewPager.findViewById<ViewGroup>(R.id.recycler_view)
            val view = recyclerView.getChildAt(0)
            // The dialog is anchored on the first child of the recycler_view found inside the
            // pager.
            AppDialogManager.instance.enqueue(LauncherTopGuideDialog.newInstance(view))
        }
    }

    //顶部引导是否已显示过
    private fun hasShownTopGuide(): Boolean {
        // This view only reads the key; the guide counts as unshown until true is stored there
        // elsewhere.
        return AppSettingsStore.getDefault().getBoolean("show_home_launcher_top_guide", false)
    }

    private fun updateIndicatorVisibility() {
        // Elvis binds tighter than <=, so a missing adapter counts as zero items. With one item or
        // none, 5 dp of bottom padding replaces the indicator's space.
        if (viewPager.adapter?.itemCount ?: 0 <= 1) {
            setPaddingRelative(paddingStart, paddingTop, paddingEnd, 5.dp)
            indicator.visibility = View.GONE
        } else {
            setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0)
            indicator.visibility = View.VISIBLE
        }
    }

    private val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself on the first pre-draw, so each registration reports
            // once; returning true lets the frame draw.
            viewTreeObserver.removeOnPreDrawListener(this)
            // A preloaded show marks only the first-page period. A full show marks the first page
            // if that is still pending, then all pages, each guarded by its flag.
            if (isPreLoad) {
                if (!firstPageReported) {
                    firstPageReported = true
                    LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.LAUNCHER_FIRST_PAGE)
                }
            } else {
                if (!allPageReported) {
                    allPageReported = true
                    if (!firstPageReported) {
                        firstPageReported = true
                        LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.LAUNCHER_FIRST_PAGE)
                    }
                    LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.LAUNCHER_ALL_PAGE)
                }
            }
            return true
        }
    }

    private fun refreshHeights() {
        // The current page is asked to re-measure, and so is the next page while mid-scroll. The
        // height update is posted 100 ms later so it reads sizes after these layout requests
        // rather than immediately.
        getAdapter()?.getFragment(currentPosition)?.view?.requestLayout()
        if (positionOffset != 0f) {
            getAdapter()?.getFragment(currentPosition + 1)?.view?.requestLayout()
        }
        postDelayed({ updatePagerHeight(currentPosition, positionOffset) }, 100)
    }

    /**
     * This recomputes visibility and re-fits the pager height only if the view ends up visible.
     */
    fun refresh() {
        updateVisibility()
        if (visibility == View.VISIBLE) {
            refreshHeights()
        }
    }
}
