package com.ss.ugc.android.editor.base.thread

import android.content.res.Resources

/**
 * Converts dp to pixels with the screen density.
 */
object DimensionUtils {
    @JvmStatic
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}
