/*
 * Links a SimpleTabLayout to a ViewPager2. attach() first checks that an adapter is set and that
 * its item count equals the tab count, then registers a page callback. While paging, the callback
 * moves the layout's indicator by setting its horizontalBias from the tabs' middle distances. On
 * selection, it passes the selected tab view and index to tabConfigurationStrategy. Each method
 * first defers to PatchProxy.
 */
package com.bd.ad.v.game.center.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class TabPageSync(
private val tabLayout: SimpleTabLayout,
private val viewPager2: ViewPager2,
private val tabConfigurationStrategy: (tab: View, pos:Int) -> Unit) {

     /**
      * Call after the pager's adapter is set. Each call registers another callback.
      */
     fun attach() {
        if (PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect, false, 34442
            ).isSupported
        ) {
            return

        }
        // Validation runs before registration, so a mismatch throws before any callback is
        // attached.
        validateAdapter()
        registerPageListener()
    }

    private fun registerPageListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 34443).isSupported) {
            return
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(position, positionOffset, positionOffsetPixels),
                        this,
                        quickRedirect,
                        false,
                        34440
                    ).isSupported
                ) {
                    return
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Reassigning layoutParams after changing horizontalBias is what applies the new
                // indicator position.
                val indicator = tabLayout.indicator.layoutParams as SimpleTabLayout.SimpleTabLayoutParams
                indicator.horizontalBias = computeBias(position, positionOffset)
                tabLayout.indicator.layoutParams = indicator
            }

            override fun onPageSelected(position: Int) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(position),
                        this,
                        quickRedirect,
                        false,
                        34441
                    ).isSupported
                ) {
                    return
                }
                super.onPageSelected(position)
                // The strategy runs only on selection, not during scrolling.
                tabConfigurationStrategy.invoke(tabLayout.getTabView(position), position)

            }
        })
    }

    private fun computeBias(position: Int, positionOffset: Float): Float {
        val result = PatchProxy.proxy(
                arrayOf<Any>(position, positionOffset),
                this,
                quickRedirect,
                false,
                34445
            )
        if (result.isSupported) {
            return result.result as Float
        }
        // The last page has no next tab, so the bias is pinned to 1 and position+1 is never looked
        // up.
        if (position == tabLayout.tabCount - 1) return 1f
        val totalDistance =
            tabLayout.totalTabMiddleDistance
        // The bias is the distance from the first tab's middle to the current one, over the total,
        // plus the gap to the next tab scaled by positionOffset. Example: total 400, gaps 0→1 and
        // 1→2 each 100, position 1 with offset 0.5 gives 0.25 + 0.125 = 0.375.
        val startBias = tabLayout.getTabMiddleDistance( 0, position) / totalDistance.toFloat()
        val offsetBias = tabLayout.getTabMiddleDistance( position, position + 1) / totalDistance.toFloat() * positionOffset
        return startBias + offsetBias
    }

    private fun validateAdapter() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 34444).isSupported) {
            return
        }
        // A missing adapter becomes an IllegalArgumentException here, which the !! two lines below
        // relies on.
        viewPager2.adapter
            ?: throw IllegalArgumentException("需要先设置 adapter，再 attach")
        val adapter = viewPager2.adapter
        // The counts must match exactly; for example, 5 pages with 4 tabs throws.
        if (adapter!!.itemCount != tabLayout.tabCount) {
            throw IllegalArgumentException(
                "TabLayout 与 ViewPager2 的 childCount 不匹配"
            )
        }
    }

    /**
     * Static hook shared by every TabPageSync and consulted by each of its methods.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
