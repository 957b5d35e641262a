package com.ss.ugc.android.editor.preview.gesture

import android.view.MotionEvent
import kotlin.math.hypot

/**
 * Follows the distance between the first two fingers; the scale factor is its ratio to the
 * distance at the previous event.
 */
class ScaleGestureDetector {
    private var span = 0f
    private var scaleFactor = 1f

    fun begin(event: MotionEvent) {
        span = span(event)
        scaleFactor = 1f
    }

    /** False when there is no previous distance to compare with. */
    fun update(event: MotionEvent): Boolean {
        val current = span(event)
        if (span <= 0f || current <= 0f) {
            span = current
            return false
        }
        scaleFactor = current / span
        span = current
        return true
    }

    fun getScaleFactor(): Float = scaleFactor

    private fun span(event: MotionEvent): Float =
        if (event.pointerCount < 2) 0f
        else hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
}
