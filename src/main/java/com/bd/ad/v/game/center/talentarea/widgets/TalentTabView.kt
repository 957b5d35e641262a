package com.bd.ad.v.game.center.talentarea.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tab title of the talent page: the selected tab is bold and marked selected, the others plain.
 */
class TalentTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun select() {
        isSelected = true
        setTypeface(null, Typeface.BOLD)
    }

    fun deselect() {
        isSelected = false
        setTypeface(null, Typeface.NORMAL)
    }
}
