package com.bd.ad.v.game.center.base.ui.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Keeps a view at a width to height ratio: after the normal measure it asks for the height
 * that matches the measured width.
 */
class RatioHelper(private val view: View, context: Context, attrs: AttributeSet?) {
    /** Width divided by height; 0 keeps the measured size. */
    private var aspectRatio = 0f

    fun setAspectRatio(ratio: Float) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio
            view.requestLayout()
        }
    }

    /** Calls remeasure with the adjusted size when a ratio is set and the size differs. */
    fun measure(measuredWidth: Int, measuredHeight: Int, remeasure: (Int, Int) -> Unit) {
        if (aspectRatio <= 0f || measuredWidth <= 0) {
            return
        }
        val height = (measuredWidth / aspectRatio).toInt()
        if (height != measuredHeight) {
            remeasure(measuredWidth, height)
        }
    }
}
