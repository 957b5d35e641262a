/*
 * Draws a border along the rounded outline of a host view and keeps the corner radius and border
 * settings that shape it. The constructor reads radius, border width and border colour from the
 * RoundedLayout attributes, and the setters change them later and invalidate the host. The host's
 * drawing code calls drawWithRoundedClip, which runs the host's own drawing callback first and
 * then strokes the rounded rectangle over it, so the border sits on top of the content.
 */
package com.bd.ad.v.game.center.floating.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bd.ad.v.game.center.base.ui.R
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class RoundedLayoutHelper(
    private val hostView: View,
    context: Context,
    attrs: AttributeSet?
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private val rectF = RectF()
    private val clipPath = Path()

    /**
     * 从外到内依次时的左上角、右上角、右下角和左下角的角半径
     */
    private val cornerRadii: FloatArray = FloatArray(8)

    var radius: Float = 0F
        set(value) {
            // Returns at once when PatchProxy reports the call as handled; the same guard opens
            // each method below.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 19716).isSupported) return
            // Zero, negative or unchanged values are ignored, so the radius can't be set back to 0
            // here. Each corner gets the radius less half the border width, e.g. radius 40 and
            // border 4 give 38, matching the inset stroke path.
            if (value > 0 && field != value) {
                field = value
                cornerRadii.fill(value - innerBorderWidth / 2F)
                hostView.invalidate()
            }
        }

    private var innerBorderWidth = 0

    private var innerBorderColor = 0

    fun setInnerBorderWidth(width: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(width), this, changeQuickRedirect, false, 19717).isSupported) return
        // Non-positive widths are ignored, and the radii are recomputed only once a radius exists.
        if (width > 0) {
            innerBorderWidth = width
            if (radius > 0) cornerRadii.fill(radius - width / 2F)
            borderPaint.strokeWidth = width.toFloat()
            hostView.invalidate()
        }
    }

    fun setInnerBorderColor(color: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(color), this, changeQuickRedirect, false, 19718).isSupported) return
        innerBorderColor = color
        borderPaint.color = color
        hostView.invalidate()
    }

    init {
        // Lets the host's draw pass run even for view groups that skip drawing by default.
        hostView.setWillNotDraw(false)

        val attrRadius = context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout).run {
            val defRadius = 40F
            // Falls back to 40 px when the layout gives no radius.
            val value = getDimensionPixelSize(R.styleable.RoundedLayout_radius, defRadius.toInt()).toFloat()
            innerBorderWidth = getDimensionPixelSize(R.styleable.RoundedLayout_rrInnerBorderWidth, 0)
            innerBorderColor = getColor(R.styleable.RoundedLayout_rrInnerBorderColor, Color.BLACK)

            recycle()
            value
        }
        // Assigned after the border width is read, so the setter already subtracts half of it from
        // the corner radii; an attribute radius of 0 leaves radius and all radii at 0.
        radius = attrRadius

        borderPaint.color = innerBorderColor
        borderPaint.strokeWidth = innerBorderWidth.toFloat()
    }

    fun drawWithRoundedClip(canvas: Canvas, width: Int, height: Int, callback: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas, width, height, callback), this, changeQuickRedirect, false, 19719).isSupported) return
        // Host content is drawn first, so the border stroked below lands on top of it.
        callback()

        val restoreCount = canvas.save()
        // With a border width of 0, nothing is drawn beyond the callback's own drawing.
        if (innerBorderWidth > 0) {
            // The rect is inset by half the stroke so the whole stroke stays inside the view, e.g.
            // width 100 and border 4 give 2..98, and the stroke then covers 0..100.
            val wDiff = innerBorderWidth / 2f
            // 由于保存画布的时候 onDraw 的方法已经画过内容了，clipPath 只能围绕已经绘制的内容周围
            rectF.set(wDiff, wDiff, width - wDiff, height - wDiff)
            clipPath.reset()
            clipPath.addRoundRect(rectF, cornerRadii, Path.Direction.CW)
            canvas.drawPath(clipPath, borderPaint)
            canvas.save()
        }
        // Returns the canvas to its state before this method's first save, which also drops the
        // extra save made inside the branch.
        canvas.restoreToCount(restoreCount)
    }
}
