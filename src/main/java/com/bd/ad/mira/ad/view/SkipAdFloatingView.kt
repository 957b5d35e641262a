/*
 * A horizontal pill with a minimum width of 96 dp that offers a skip action in one of two forms
 * chosen by adTip. A null or empty tip inflates the plain layout with a 4 dp end padding and makes
 * tv_skip the click target. Any other tip is shown in tv_watch_ad_tip on a different background,
 * and ll_skip_ad becomes the target. Either target forwards clicks to mSkipAdViewClickListener
 * only when ClickUtil.isClickValid() returns true.
 */
package com.bd.ad.mira.ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bd.ad.mira.ad.listener.SkipAdClickListener
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.util.ClickUtil
import com.bd.ad.v.game.center.common.util.ViewUtil
import com.bd.ad.v.game.center.func.ad.R

class SkipAdFloatingView(
    context: Context, adTip: String?,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : LinearLayout(context, attributeSet, defaultStyle) {
    var mSkipAdViewClickListener: SkipAdClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumWidth = ViewUtil.dp2px(GlobalApplicationHolder.get(), 96f)
        var skipView: View? = null
        if (adTip.isNullOrEmpty()) {
            View.inflate(context, R.layout.ad_skip_ad_floating_view, this)
            setPadding(0, 0, ViewUtil.dp2px(GlobalApplicationHolder.get(), 4f), 0)
            setBackgroundResource(R.drawable.ad_shape_skip_ad_floating_view_bg)
            skipView = findViewById(R.id.tv_skip)
        } else {
            val tipView = View.inflate(
                context,
                R.layout.ad_skip_ad_floating_view_with_tip,
                this
            ).findViewById<TextView>(R.id.tv_watch_ad_tip)
            tipView!!.text = adTip
            setBackgroundResource(R.drawable.ad_bg_skip_ad_reward_tip_floating_view)
            // Looked up on this view, which now holds the inflated tip layout.
            skipView = findViewById(R.id.ll_skip_ad)
        }

        // If the chosen layout lacks the target id, skipView stays null and no click handler is
        // set.
        skipView?.setOnClickListener {
            if (ClickUtil.isClickValid()) {
                mSkipAdViewClickListener?.onSkipClick(it)
            }
        }
    }
}
