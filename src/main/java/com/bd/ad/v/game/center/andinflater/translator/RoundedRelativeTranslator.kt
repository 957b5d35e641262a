/*
 * Sets radius, aspect ratio and inner border attributes on a RoundedRelativeLayout. The radius and
 * border values go to the layout's helper property. Aspect ratio goes to a separate
 * ratioViewHelper. The keyed override a sends each attribute through TranslateDispatcher, which
 * reports an unhandled key with this class's simple name and returns false.
 */
package com.bd.ad.v.game.center.andinflater.translator

import android.view.ViewGroup
import com.bd.ad.v.game.center.base.ui.RoundedRelativeLayout

class RoundedRelativeTranslator :
    com.by.inflate_lib.d.a_2<RoundedRelativeLayout> {
    override fun a(
        layout: RoundedRelativeLayout,
        params: ViewGroup.LayoutParams
    ) {
    }

    override fun a(
        key: String,
        value: com.by.inflate_lib.a.a_2,
        layout: RoundedRelativeLayout,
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
        layout: RoundedRelativeLayout,
        params: ViewGroup.LayoutParams
    ): Boolean {
        val context = layout.context
        // Read as a property here, not through a getter; it is read before matching, even for keys
        // that are not handled.
        val helper = layout.helper
        when (com.by.inflate_lib.b.a_2.a(key)) {
            "radius" -> {
                helper.setRadius(
                    com.by.inflate_lib.b.a_2.a(
                        context,
                        value
                    )
                )
                return true
            }
            "aspect_ratio" -> {
                // Aspect ratio goes to ratioViewHelper instead of helper, taking value.a as a
                // float without the context-based conversion.
                layout.ratioViewHelper.setAspectRatio(value.a.toFloat())
                return true
            }
            "rrInnerBorderWidth" -> {
                // toInt truncates a fractional width toward zero, so 3.9 becomes 3; radius above
                // is passed unconverted.
                helper.setInnerBorderWidth(
                    com.by.inflate_lib.b.a_2.a(
                        context,
                        value
                    ).toInt()
                )
                return true
            }
            "rrInnerBorderColor" -> {
                helper.setInnerBorderColor(com.by.inflate_lib.b.a_2.c(context, value))
                return true
            }
        }
        // With no else in the when, each key not listed above ends here and makes the dispatcher
        // report it.
        return false
    }
}
