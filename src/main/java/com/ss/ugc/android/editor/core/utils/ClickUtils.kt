/*
 * Throttles clicks per view, keeping the interval and the last click time in view tags.
 */
package com.ss.ugc.android.editor.core.utils

import android.view.View

/**
 * Whether enough time has passed since the last click to accept a new one.
 */
fun View.isClickAllowed() = checkClickAllowed()

fun <T : View> T.clickWithTrigger(time: Long, block: (T) -> Unit) {
    // Stored on the view before the listener is set, so every click check reads it.
    clickInterval = time
    setOnClickListener {
        if (isClickAllowed()) {
            block(it as T)
        }
    }
}

private var <T : View> T.clickInterval: Long
    set(value) = setTag(1123461123, value)
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600

private var <T : View> T.lastClickTime: Long
    set(value) = setTag(1123460103, value)
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else -601

private fun <T : View> T.checkClickAllowed(): Boolean {
    val currentTime = System.currentTimeMillis()
    // The defaults 600 and -601 let the first click pass. The time updates even on a rejected
    // click: with an interval of 600, clicks at 1000 and 1500 are 500 apart, so the second is
    // dropped and the window moves to 2100.
    val result = currentTime - lastClickTime >= clickInterval
    lastClickTime = currentTime
    return result
}
