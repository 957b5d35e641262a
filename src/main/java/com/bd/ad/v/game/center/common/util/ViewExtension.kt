package com.bd.ad.v.game.center.common.util

import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

/** Dp to px with the system density, rounded. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Sets the same start and end margin, in px, when the view has margin params. */
fun View.setHorizonMargin(margin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = margin
    params.marginEnd = margin
    params.leftMargin = margin
    params.rightMargin = margin
    layoutParams = params
}

/** Click listener that ignores taps coming within [delay] ms of the last one it let through. */
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delay) {
            lastClick = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
