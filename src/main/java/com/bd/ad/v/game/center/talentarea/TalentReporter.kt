package com.bd.ad.v.game.center.talentarea

import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.base.BaseFragment
import com.bd.ad.v.game.center.tabstats.TabTracker

/**
 * Events of the talent tab: its sub-tab clicks and switches, page shows, slides and stay times.
 */
object TalentReporter {

    /** Reports a page show each time the pager settles on a page. */
    fun bindPageSelected(viewPager: ViewPager2, fragments: List<BaseFragment>) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                fragments.getOrNull(position)?.let { TabTracker.onTabShown(it.pageName) }
            }
        })
    }

    /**
     * Reports how long each page was shown: the time runs while the owner is resumed and restarts
     * when another page is selected.
     */
    fun bindFragmentVisibility(owner: Fragment, viewPager: ViewPager2, fragments: List<BaseFragment>) {
        var shownPage = -1
        var shownSince = 0L
        fun reportStay() {
            val page = fragments.getOrNull(shownPage) ?: return
            reportStay(page.pageName, SystemClock.elapsedRealtime() - shownSince)
            shownPage = -1
        }
        fun start(position: Int) {
            shownPage = position
            shownSince = SystemClock.elapsedRealtime()
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> start(viewPager.currentItem)
                Lifecycle.Event.ON_PAUSE -> reportStay()
                else -> Unit
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only a page shown while the owner is resumed is timed.
                if (shownPage >= 0 && shownPage != position) {
                    reportStay()
                    start(position)
                }
            }
        })
    }

    /** Reports a slide when a drag moves the pager to another page. */
    fun bindPageScrolled(viewPager: ViewPager2, fragments: List<BaseFragment>) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var dragFrom = -1

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> dragFrom = viewPager.currentItem
                    ViewPager2.SCROLL_STATE_IDLE -> dragFrom = -1
                }
            }

            override fun onPageSelected(position: Int) {
                val from = fragments.getOrNull(dragFrom) ?: return
                val to = fragments.getOrNull(position) ?: return
                if (dragFrom != position) {
                    EventTracker.builder()
                        .event("talent_tab_slide")
                        .put("source", from.pageName)
                        .put("tab_name", to.pageName)
                        .report()
                }
            }
        })
    }

    /** A click on a sub-tab; source is the page shown before the click. */
    fun reportTabClick(source: String, tabName: String) {
        EventTracker.builder()
            .event("talent_tab_click")
            .put("source", source)
            .put("tab_name", tabName)
            .report()
    }

    /** A sub-tab opened from outside the page. */
    fun reportTabEvent(tabName: String) {
        EventTracker.builder()
            .event("talent_tab_switch")
            .put("tab_name", tabName)
            .report()
    }

    private fun reportStay(pageName: String, durationMs: Long) {
        EventTracker.builder()
            .event("talent_page_stay")
            .put("source", pageName)
            .put("duration", durationMs)
            .report()
    }
}
