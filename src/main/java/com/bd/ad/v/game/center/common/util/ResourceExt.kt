/*
 * Top-level helpers that turn dp into pixels and resolve colors and drawables. They need no caller
 * context: they use the system display metrics or the application context from
 * GlobalApplicationHolder.
 */
package com.bd.ad.v.game.center.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder

/** The application context. */
fun getContext(): Context = GlobalApplicationHolder.get()

/**
 * Adding 0.5 before truncation rounds to nearest: 10 at density 2.75 gives 27.5 + 0.5 = 28.
 */
fun getDp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun asColor(colorRes: Int): Int = ContextCompat.getColor(getContext(), colorRes)

fun asDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(getContext(), drawableRes)
