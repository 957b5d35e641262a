package com.bd.ad.v.game.center.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The frame around the video tab's pager: while a sideways drag can still turn the attached
 * pager, the parents are kept from taking the touch.
 */
class ViewPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var viewPager: ViewPager2? = null
    private var downX = 0f
    private var downY = 0f

    fun attachViewPager(pager: ViewPager2) {
        viewPager = pager
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = viewPager
        if (pager != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        // A sideways drag stays here only while the pager can still turn that way.
                        val keep = abs(dx) > abs(dy) && pager.canScrollHorizontally(if (dx < 0) 1 else -1)
                        parent?.requestDisallowInterceptTouchEvent(keep)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
