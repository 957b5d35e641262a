/*
 * Turns finger-up events on a view into clicks on an enlarged hit area. On each ACTION_UP it
 * recomputes the view's on-screen bounds and widens each side by the dip amounts in scaleArea. The
 * raw screen position then goes to onClick when it lies inside that area, or to
 * onClickNonRectifyArea otherwise. Subclasses must supply onClick, and the outside handler does
 * nothing by default.
 */
package com.ss.android.ad.splash.core

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.ss.android.ad.splash.utils.UIUtils

abstract class SplashAdButtonTouchDelegate(
        private val baseView: View,
        private val scaleArea: Rect) : View.OnTouchListener {

    companion object {
        @JvmStatic
        fun getSplashAdButtonNewRect(baseView: View? = null, scaleArea: Rect?): Rect? {
            return baseView?.takeIf { scaleArea != null }?.run {
                val context: Context = this.context
                val rect = Rect()
                val baseLocation = IntArray(2)
                getLocationOnScreen(baseLocation)
                rect.left = baseLocation[0]
                rect.top = baseLocation[1]
                rect.right = rect.left + width
                rect.bottom = rect.top + height
                scale(context, rect, scaleArea!!)
                rect
            }
        }

        private fun scale(context: Context, base: Rect, scale: Rect) {
            val center = Point(base.centerX(), base.centerY())

            // A centre with a negative coordinate leaves the bounds unscaled.
            if (center.x < 0 || center.y < 0) {
                return
            }

            // Clamping keeps left and top between 0 and the centre, and keeps right and bottom at
            // or beyond it; e.g. left 100, centre x 150: 20px growth gives 80, while 200px growth
            // clamps to 0.
            base.left = (base.left - getPx(context, scale.left)).coerceIn(0, center.x)
            base.top = (base.top - getPx(context, scale.top)).coerceIn(0, center.y)
            base.right = (base.right + getPx(context, scale.right)).coerceAtLeast(center.x)
            base.bottom = (base.bottom + getPx(context, scale.bottom)).coerceAtLeast(center.y)
        }

        private fun getPx(context: Context, dip: Int): Int {
            return UIUtils.dip2Px(context, dip.toFloat()).toInt()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> getSplashAdButtonNewRect(baseView, scaleArea)?.let {
                if (it.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    onClick(event.rawX, event.rawY)
                } else {
                    onClickNonRectifyArea(event.rawX, event.rawY)
                }
            }
        }
        // Returning true consumes every event, including non-UP actions, so the view's own touch
        // handling never runs.
        return true
    }

    abstract fun onClick(x: Float, y: Float)

    open fun onClickNonRectifyArea(x: Float, y: Float) {
        // do nothing
    }
}
