/*
 * Receives mask edits from BaseMaskPresenter: the bounded size from notifyScale, and a screen
 * point plus normalized position from notifyPointMoved, along with rotation and flip.
 */
package com.ss.ugc.android.editor.preview.mask

import android.graphics.PointF

interface MaskGestureCallback {
    fun onScale(
        width: Float,
        height: Float
    )

    fun onMove(
        x: Float,
        y: Float,
        reposition: PointF
    )

    fun onRotate(
        rotation: Float
    )

    fun onFlip(
        floor: Float
    )

}
