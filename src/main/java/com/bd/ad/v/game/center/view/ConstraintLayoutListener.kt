/*
 * Subclasses ConstraintLayout and overrides both touch-routing methods with bodies that only
 * return the superclass result, so touch handling matches ConstraintLayout's.
 */
package com.bd.ad.v.game.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

//继承自ConstraintLayout，暴露dispatchTouchEvent、onInterceptTouchEvent方法
class ConstraintLayoutListener : ConstraintLayout {
    /**
     * Each constructor forwards to its ConstraintLayout counterpart, so the view can be created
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
