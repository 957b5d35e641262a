package com.ss.ugc.android.editor.preview.gesture

import android.graphics.PointF
import android.view.MotionEvent

/**
 * Follows the focal point of the fingers on the screen; the translation is how far it moved since
 * the previous event.
 */
class MoveGestureDetector {
    private val focus = PointF()
    private val translation = PointF()

    /** Starts from the event's focal point, leaving out the pointer that goes up, if any. */
    fun begin(event: MotionEvent) {
        focalPoint(event, focus)
        translation.set(0f, 0f)
    }

    fun update(event: MotionEvent) {
        val x = focus.x
        val y = focus.y
        focalPoint(event, focus)
        translation.set(focus.x - x, focus.y - y)
    }

    fun getTranslation(): PointF = translation

    private fun focalPoint(event: MotionEvent, out: PointF) {
        val skip = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i != skip) {
                sumX += event.getX(i)
                sumY += event.getY(i)
                count++
            }
        }
        if (count > 0) {
            out.set(sumX / count, sumY / count)
        }
    }
}
