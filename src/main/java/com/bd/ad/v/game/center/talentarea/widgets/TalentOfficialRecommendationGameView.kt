package com.bd.ad.v.game.center.talentarea.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One game card of the official recommendation list, its parts stacked top to bottom.
 */
class TalentOfficialRecommendationGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
