/*
 * Draws a view's content through a zero-saturation color filter when enabled, and unchanged
 * otherwise. Layouts wrap their super draw calls in drawWithGray, which sends the drawing into an
 * offscreen layer whose paint turns it gray when the layer is restored.
 */
package com.bd.ad.v.game.center.gray

import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

/**
 * 将视图内容以灰度方式绘制的小型辅助类
 */
class GrayCanvasHelper(
    private val clipBounds: Rect = Rect(),
    private val bounds: RectF = RectF()
) {
    private var enabled = false
    private val paint: Paint = Paint().apply {
        // Saturation 0 maps every color to a gray of matching brightness.
        val cm = ColorMatrix().apply { setSaturation(0f) }
        colorFilter = ColorMatrixColorFilter(cm)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun drawWithGray(canvas: Canvas, callback: () -> Unit) {
        if (enabled) {
            // The two rects are reused on every draw; the layer covers only the current clip area.
            canvas.getClipBounds(clipBounds)
            bounds.set(clipBounds)
            canvas.saveLayer(bounds, paint, Canvas.ALL_SAVE_FLAG)
            callback()
            canvas.restore()
        } else {
            callback()
        }
    }
}
