package com.ss.ugc.android.editor.preview.mask

import android.graphics.PointF

interface MaskGestureCallback {
    /**
     * Receives the new width and height from notifyScale, each capped at 10.
     */
    fun onScale(
        floor: Float,
        floor1: Float
    )

    /**
     * x and y are the clamped point; reposition holds the normalized coordinates.
     */
    fun onMove(
        x: Float,
        y: Float,
        reposition: PointF
    )

    fun onRotate(
        floor: Float
    )

    fun onFlip(
        floor: Float
    )

}
