package com.ss.ugc.android.editor.preview.gesture

import android.view.MotionEvent
import kotlin.math.PI
import kotlin.math.atan2

/**
 * Follows the angle of the line through the first two fingers, counter-clockwise positive on the
 * screen; the rotation is its change in radians since the previous event.
 */
class RotateGestureDetector {
    private var angle = 0.0
    private var rotation = 0f
    private var total = 0f

    fun begin(event: MotionEvent) {
        angle = angle(event)
        rotation = 0f
        total = 0f
    }

    fun update(event: MotionEvent) {
        val current = angle(event)
        var delta = current - angle
        // Keeps the step within -PI..PI when the line crosses the negative x axis.
        if (delta > PI) delta -= 2 * PI
        if (delta < -PI) delta += 2 * PI
        angle = current
        rotation = delta.toFloat()
        total += rotation
    }

    fun getRotation(): Float = rotation

    /** The rotation since begin, in degrees. */
    fun getTotalDegrees(): Float = Math.toDegrees(total.toDouble()).toFloat()

    private fun angle(event: MotionEvent): Double =
        if (event.pointerCount < 2) angle
        else atan2((event.getY(0) - event.getY(1)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
}
