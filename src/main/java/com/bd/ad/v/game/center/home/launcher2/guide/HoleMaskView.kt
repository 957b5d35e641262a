package com.bd.ad.v.game.center.home.launcher2.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Dims the whole view and leaves holeRect clear, so the highlighted area shows through.
 */
class HoleMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var holeRect: Rect? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        // The clear mode needs its own layer to cut through the mask colour.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(MASK_COLOR)
        holeRect?.let { canvas.drawRect(it, clearPaint) }
    }

    companion object {
        private val MASK_COLOR = Color.argb(0xB3, 0, 0, 0)
    }
}
