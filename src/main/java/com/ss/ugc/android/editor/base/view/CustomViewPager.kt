package com.ss.ugc.android.editor.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A pager whose swiping can be turned off; pages then change only when set in code.
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var disableSwiping = false

    fun setDisableSwiping(disable: Boolean) {
        disableSwiping = disable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !disableSwiping && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        !disableSwiping && super.onTouchEvent(ev)
}
