package com.bd.ad.gamewindow.callback

import android.view.View

/** Receives the window's content view once it is inflated. */
interface OnLayoutCallback {
    fun onLayout(view: View)
}
