/*
 * Applies text color and text size attributes to a GameCommonFiveElementsView. The keyed override
 * a passes translateInner to TranslateDispatcher. If translateInner returns false, the dispatcher
 * passes the context, this class's simple name and the key to a library call, then returns false.
 */
package com.bd.ad.v.game.center.andinflater.translator

import android.view.ViewGroup
import com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView

class GameCommonFiveElementsTranslator :
    com.by.inflate_lib.d.a_2<GameCommonFiveElementsView> {
    /**
     * The body is empty, so this override leaves both the view and params unchanged.
     */
    override fun a(
        view: GameCommonFiveElementsView,
        params: ViewGroup.LayoutParams
    ) {
    }

    override fun a(
        key: String,
        value: com.by.inflate_lib.a.a_2,
        view: GameCommonFiveElementsView,
        params: ViewGroup.LayoutParams
    ): Boolean {
        return TranslateDispatcher.translateView(
            key,
            value,
            view,
            params,
            this,
            ::translateInner
        )
    }

    private fun translateInner(
        key: String,
        value: com.by.inflate_lib.a.a_2,
        view: GameCommonFiveElementsView,
        params: ViewGroup.LayoutParams
    ): Boolean {
        val context = view.context
        // The key is matched only after passing through a_2.a; any result other than the two names
        // below reaches else and reports false.
        when (com.by.inflate_lib.b.a_2.a(key)) {
            "textColor" -> {
                view.setTextColor(com.by.inflate_lib.b.a_2.c(context, value))
                return true
            }
            "textSize" -> {
                // If the converted number has a fraction, toInt truncates it toward zero, so 14.7
                // becomes 14.
                view.setTextSize(
                    com.by.inflate_lib.b.a_2.a(
                        context,
                        value
                    ).toInt()
                )
                return true
            }
            else -> return false
        }
    }
}
