/*
 * Keeps the personal homepage tab row in step with the ViewPager by highlighting the tab that
 * matches a newly selected page. Positions of 3 and above are ignored, as is the page the activity
 * already reports as current. Only TAPE_MAIN, TAPE_LIVE and TAPE_VIDEO map to a tab: tvTabReview,
 * tvTabPost and tvTabVideo.
 */
package com.bd.ad.v.game.center.mine

import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class TabPageChangeListener(private val activity: PersonalHomepageActivity, private val tabTitle: String) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 26145).isSupported) return
        //显示哪个tab
        //选中TAB的样式
        if (position >= 3) {
            // Positions from 3 upward return before any tab is touched.
            return
        }
        // Returning when the position equals getCurrentPage avoids selecting the tab that is
        // already current.
        if (position == activity.getCurrentPage()) {
            return
        }
        if (position == PersonalHomepageActivity.TAPE_MAIN) {
            // Each mapped tab is selected with true as the second argument; a position that
            // matches none of the three constants changes nothing.
            activity.selectTab(activity.binding.tvTabReview, true)
        } else if (position == PersonalHomepageActivity.TAPE_LIVE) {
            activity.selectTab(activity.binding.tvTabPost, true)
        } else if (position == PersonalHomepageActivity.TAPE_VIDEO) {
            activity.selectTab(activity.binding.tvTabVideo, true)
        }
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
