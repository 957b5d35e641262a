package com.bd.ad.v.game.center.andinflater.translator

import android.view.View
import android.view.ViewGroup

object TranslateDispatcher {
    // Tries the translator's own handling first; an attribute it does not handle is reported to the inflate library.
    @JvmStatic
    fun <T : View> translateView(
        key: String,
        value: com.by.inflate_lib.a.a_2,
        view: T,
        params: ViewGroup.LayoutParams,
        translator: com.by.inflate_lib.d.a_2<T>,
        translateInner: (String, com.by.inflate_lib.a.a_2, T, ViewGroup.LayoutParams) -> Boolean
    ): Boolean {
        // A true result returns at once, so the report below runs only for keys that no branch
        // matched.
        if (translateInner(key, value, view, params)) return true
        val context = view.context
        com.by.inflate_lib.b.a_2.a(
            context,
            translator.javaClass.simpleName,
            key
        )
        // Returns false even after the report, so callers still see the key as unhandled.
        return false
    }
}
