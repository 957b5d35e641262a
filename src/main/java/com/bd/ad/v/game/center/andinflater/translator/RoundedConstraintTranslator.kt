/*
 * Sets radius, aspect ratio, inner border width and inner border color on a
 * RoundedConstraintLayout. Three of these go through the helper from getRoundHelper, and aspect
 * ratio goes to the layout directly. Attributes arrive through the keyed override a, which lets
 * TranslateDispatcher try translateInner first. When translateInner reports false, the dispatcher
 * passes this class's simple name and the key on and returns false.
 */
package com.bd.ad.v.game.center.andinflater.translator

import android.view.ViewGroup
import com.bd.ad.v.game.center.base.ui.RoundedConstraintLayout

class RoundedConstraintTranslator :
    com.by.inflate_lib.d.a_2<RoundedConstraintLayout> {
    override fun a(
        layout: RoundedConstraintLayout,
        params: ViewGroup.LayoutParams
    ) {
    }

    /**
     * Passing this lets the dispatcher name this translator when a key is not handled.
     */
    override fun a(
        key: String,
        value: com.by.inflate_lib.a.a_2,
        layout: RoundedConstraintLayout,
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
        layout: RoundedConstraintLayout,
        params: ViewGroup.LayoutParams
    ): Boolean {
        val context = layout.context
        // Read up front so the three helper branches share one reference; it is fetched even for
        // keys that end unhandled.
        val roundHelper = layout.getRoundHelper()
        // Only exact matches on the string a_2.a returns for the key are handled; anything else
        // returns false through else.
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
                // The ratio is read from value.a with toFloat, not through the context-based
                // conversion.
                layout.setAspectRatio(value.a.toFloat())
                return true
            }
            "rrInnerBorderWidth" -> {
                // The border width goes through toInt, so a fractional result such as 1.5 becomes
                // 1, while radius keeps its fraction.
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
            else -> return false
        }
    }
}
