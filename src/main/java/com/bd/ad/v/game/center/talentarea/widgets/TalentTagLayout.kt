package com.bd.ad.v.game.center.talentarea.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of tags above the official recommendation cards, laid out side by side.
 */
class TalentTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }
}
