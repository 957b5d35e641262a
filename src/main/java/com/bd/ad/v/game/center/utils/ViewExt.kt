package com.bd.ad.v.game.center.utils

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bd.ad.v.game.center.api.bean.ImageBean

private const val CLICK_INTERVAL_MS = 500L

/** Loads the image bean into this view; null clears it. */
fun ImageView.setImageBean(imageBean: ImageBean?) {
    BindingAdapter.setImageBean(this, imageBean)
}

/** This many dp in pixels. */
fun Float.dpToPx(): Int = DensityUtils.dp2px(this)

/** A click listener that drops a second click within 500 ms. */
fun View.setClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}
