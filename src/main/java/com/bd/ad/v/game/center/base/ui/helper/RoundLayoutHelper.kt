package com.bd.ad.v.game.center.base.ui.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws a layout clipped to rounded corners, with an inner border line along the edge.
 */
class RoundLayoutHelper(private val view: View, context: Context, attrs: AttributeSet?) {
    private var radius = 0f
    private var borderColor = Color.TRANSPARENT
    private var borderWidth = 0
    private val path = Path()
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setRadius(radius: Float) {
        this.radius = radius
        view.invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        view.invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        view.invalidate()
    }

    /** The border is drawn inside the edge, so the inner border is the same border. */
    fun setInnerBorderWidth(width: Int) = setBorderWidth(width)

    fun setInnerBorderColor(color: Int) = setBorderColor(color)

    /** Runs drawContent clipped to the rounded shape, then draws the border over it. */
    fun drawRound(canvas: Canvas, width: Int, height: Int, drawContent: () -> Unit) {
        if (radius <= 0f && borderWidth <= 0) {
            drawContent()
            return
        }
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val saved = canvas.save()
        canvas.clipPath(path)
        drawContent()
        canvas.restoreToCount(saved)
        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            val half = borderWidth / 2f
            rect.inset(half, half)
            paint.color = borderColor
            paint.strokeWidth = borderWidth.toFloat()
            canvas.drawRoundRect(rect, radius - half, radius - half, paint)
        }
    }

    fun draw(canvas: Canvas, width: Int, height: Int, drawContent: () -> Unit) =
        drawRound(canvas, width, height, drawContent)
}
