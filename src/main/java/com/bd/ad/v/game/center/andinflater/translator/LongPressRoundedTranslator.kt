/*
 * Maps four attributes onto a LongPressRoundedConstraintLayout. Radius, inner border width and
 * inner border color go to the object getRoundHelper returns, and aspect ratio goes to the layout
 * itself. Each keyed attribute enters through the override a, which hands translateInner to
 * TranslateDispatcher. A false result there passes this class's simple name and the key on, and
 * the caller also gets false.
 */
package com.bd.ad.v.game.center.andinflater.translator

import android.view.ViewGroup
import com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout

class LongPressRoundedTranslator :
    com.by.inflate_lib.d.a_2<LongPressRoundedConstraintLayout> {
    override fun a(
        layout: LongPressRoundedConstraintLayout,
        params: ViewGroup.LayoutParams
    ) {
    }

    /**
     * Returns true only when translateInner handled the key.
     */
    override fun a(
        key: String,
        value: com.by.inflate_lib.a.a_2,
        layout: LongPressRoundedConstraintLayout,
        params: ViewGroup.LayoutParams
    ): Boolean {
        return TranslateDispatcher.translateView(
            key,
            value,
            layout,
            params,
            this,
            ::translateInner
        )
    }

    private fun translateInner(
        key: String,
        value: com.by.inflate_lib.a.a_2,
        layout: LongPressRoundedConstraintLayout,
        params: ViewGroup.LayoutParams
    ): Boolean {
        val context = layout.context
        // The helper is fetched once before matching, so every key calls getRoundHelper, even one
        // that ends up unhandled.
        val roundHelper = layout.getRoundHelper()
        when (com.by.inflate_lib.b.a_2.a(key)) {
            "radius" -> {
                roundHelper.setRadius(
                    com.by.inflate_lib.b.a_2.a(
                        context,
                        value
                    )
                )
                return true
            }
            "aspect_ratio" -> {
                // Unlike the other branches, the ratio comes from value.a via toFloat, not from
                // the context-based a_2.a conversion.
                layout.setAspectRatio(value.a.toFloat())
                return true
            }
            "rrInnerBorderWidth" -> {
                // Radius takes the converted number as is, but the border width is narrowed with
                // toInt, so a fractional 2.6 becomes 2.
                roundHelper.setInnerBorderWidth(
                    com.by.inflate_lib.b.a_2.a(
                        context,
                        value
                    ).toInt()
                )
                return true
            }
            "rrInnerBorderColor" -> {
                roundHelper.setInnerBorderColor(com.by.inflate_lib.b.a_2.c(context, value))
                return true
            }
        }
        // The when has no else branch, so every unmatched key falls through to this line.
        return false
    }
}
