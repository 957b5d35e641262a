package com.bd.ad.v.game.center.assist.act

import android.view.View

/** Clicks closer together than this are dropped. */
private const val CLICK_DELAY_MS = 500L

/** Runs [action] on click, ignoring repeat clicks within 500 ms of the last one run. */
fun View.clickDelay(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= CLICK_DELAY_MS) {
            lastClick = now
            action()
        }
    }
}
