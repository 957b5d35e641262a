/*
 * This is a ProgressBar that always applies the platform horizontal style, ignoring any
 * defStyleAttr passed in.
 */
package com.bd.ad.v.game.center.home.launcher2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class HorizontalProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
