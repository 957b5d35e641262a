package com.bd.ad.v.game.center.home.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout

/**
 * Rounded card layout that reports a long press on it. Once the long press fires, the rest of the
 * gesture is taken from the children, so no click follows it.
 */
class LongPressRoundedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedConstraintLayout(context, attrs, defStyleAttr) {

    private val detector = LongPressDetector(this)

    fun setLongPressListener(listener: LongPressDetector.LongPressListener?) {
        detector.listener = listener
        if (listener == null) detector.cancel()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return detector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (detector.onTouchEvent(event)) return true
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        detector.cancel()
        super.onDetachedFromWindow()
    }
}
