package com.bytedance.catower.utils

import android.content.Context
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder

/** The application context the library reads device state with; null before the app is set up. */
object ContextHolder {
    fun getContext(): Context? = GlobalApplicationHolder.get()
}
