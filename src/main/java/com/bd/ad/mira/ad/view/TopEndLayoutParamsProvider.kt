/*
 * A reusable params getter for showFloatingView that gives top-end placement 32dp from the top.
 */
package com.bd.ad.mira.ad.view

import android.widget.FrameLayout

object TopEndLayoutParamsProvider : () -> FrameLayout.LayoutParams {
    override fun invoke(): FrameLayout.LayoutParams {
        return AdvanceSkipAdFloatingViewControl.createTopEndLayoutParams()
    }
}
