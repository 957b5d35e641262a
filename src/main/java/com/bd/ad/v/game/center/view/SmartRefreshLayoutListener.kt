/*
 * Subclasses SmartRefreshLayout and overrides both touch-routing methods with bodies that only
 * return the superclass result, leaving its touch handling unchanged.
 */
package com.bd.ad.v.game.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// 继承自SmartRefreshLayout，暴露dispatchTouchEvent、onInterceptTouchEvent方法
class SmartRefreshLayoutListener : SmartRefreshLayout {
    /**
     * Only the code and XML-attribute constructors exist, so no defStyleAttr form is offered.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
