/*
 * A LinearLayout that can render itself and its children in grayscale through one shared
 * GrayCanvasHelper.
 */
package com.bd.ad.v.game.center.gray

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

class GrayLinearLayout : LinearLayout {
    private val grayHelper = GrayCanvasHelper()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Only the helper flag changes here; nothing is drawn in gray until the next draw pass runs.
     */
    fun setEnableGray(enableGray: Boolean) {
        grayHelper.setEnabled(enableGray)
        requestLayout()
    }

    public override fun onDraw(canvas: Canvas) {
        // Covers the layout's own content.
        grayHelper.drawWithGray(canvas) {
            super.onDraw(canvas)
        }
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // Covers the children, which are drawn into a separate gray layer from the onDraw one.
        grayHelper.drawWithGray(canvas) {
            super.dispatchDraw(canvas)
        }
    }
}
