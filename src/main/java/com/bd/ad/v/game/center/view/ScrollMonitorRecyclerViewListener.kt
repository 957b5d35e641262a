/*
 * Subclasses ScrollMonitorRecyclerView, running initMonitor after every constructor and overriding
 * both touch-routing methods with bodies that only return the superclass result.
 */
package com.bd.ad.v.game.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

//继承自ScrollMonitorRecyclerView，暴露dispatchTouchEvent、onInterceptTouchEvent方法
class ScrollMonitorRecyclerViewListener : ScrollMonitorRecyclerView {
    /**
     * initMonitor runs only after the super constructor has finished, and every constructor path
     * makes this call exactly once.
     */
    constructor(context: Context) : super(context) {
        initMonitor()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initMonitor()
    }
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initMonitor()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
