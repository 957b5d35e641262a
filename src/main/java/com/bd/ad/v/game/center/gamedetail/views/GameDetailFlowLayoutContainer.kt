/*
 * Lays out the controller's button tags as text views in a FlowLayout. Each view is styled by
 * whether its tag is selected and is registered with the controller by its index through
 * putTagView. A tap calls the controller's selectButtonTag with that index, while show and hide
 * only toggle visibility.
 */
package com.bd.ad.v.game.center.gamedetail.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.ui.FlowLayout
import com.bd.ad.v.game.center.gamedetail.c.TagUiUtil
import com.bd.ad.v.game.center.gamedetail.logic.GameReviewTagPanelController
import com.bd.ad.v.game.center.utils.DensityUtils

/**
 * The default review tags of a game in rows: one view per tag of the panel controller, styled by
 * its selection; a tap selects the tag.
 */
class GameDetailFlowLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlowLayout(context, attrs) {

    var controller: GameReviewTagPanelController? = null

    /** Rebuilds the tag views from the controller's default tags. */
    fun refresh() {
        // Old views are removed before the null check, so calling refresh with no controller
        // leaves the container empty.
        removeAllViews()
        val panel = controller ?: return
        panel.buttonTags.forEachIndexed { position, tag ->
            val tagView = TextView(context)
            // All tag views share this id; the index passed to the controller is what tells them
            // apart.
            tagView.id = R.id.tag_tv
            tagView.gravity = Gravity.CENTER
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            // Uses 8dp for horizontal padding and margins and half of that vertically. At a
            // density of 3 this gives 24px sides and 12px top and bottom; odd pixel values round
            // down.
            val padding = DensityUtils.dp2px(8f)
            tagView.setPadding(padding, padding / 2, padding, padding / 2)
            val params = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.rightMargin = padding
            params.bottomMargin = padding
            addView(tagView, params)
            if (tag.isSelected) {
                TagUiUtil.applySelectedStyle(context, tagView, tag)
            } else {
                TagUiUtil.applyNormalStyle(context, tagView, tag)
            }
            // The listener captures this refresh's index, so refresh must run again whenever the
            // controller's tags change, or the indices stop matching.
            tagView.setOnClickListener { panel.selectButtonTag(context, position, true) }
            panel.putTagView(position, tagView)
        }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
