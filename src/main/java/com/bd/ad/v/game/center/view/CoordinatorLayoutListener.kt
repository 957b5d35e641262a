/*
 * Subclasses CoordinatorLayout and overrides both touch-routing methods with bodies that only
 * return the superclass result, so interception and dispatch stay CoordinatorLayout's own.
 */
package com.bd.ad.v.game.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

//继承自CoordinatorLayout，暴露dispatchTouchEvent、onInterceptTouchEvent方法
class CoordinatorLayoutListener : CoordinatorLayout {
    /**
     * Each constructor forwards to its CoordinatorLayout counterpart, so the view can be created
     * from code or inflated from XML with attributes and a style.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
