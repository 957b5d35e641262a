// Stand-in for the splash ad SDK's view extensions.
package com.ss.android.ad.splash.brick.ext

import android.widget.TextView

fun setTextColor(view: TextView, color: Int) {
    view.setTextColor(color)
}
