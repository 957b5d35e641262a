package com.bd.ad.v.game.center.common.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder

/** The application context. */
val context: Context
    get() = GlobalApplicationHolder.get()

fun Int.getDp(): Int = getDp(this)

/** Reads this colour resource id. */
fun Int.asColor(): Int = ContextCompat.getColor(context, this)
