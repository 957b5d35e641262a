/*
 * Passes keyboard-listener reload requests to the class-level reloadPage with the bound activity,
 * while onDismiss does nothing.
 */
package com.bd.ad.v.game.center.base.web.general

import com.bd.ad.v.game.center.base.web.utils.KeyboardVisibilityHelper

class WebViewActionCallback(
    private val activity: GeneralWebViewActivity,
) : KeyboardVisibilityHelper.KeyboardListener {
    override fun onReload() {
        GeneralWebViewActivity.reloadPage(activity)
    }

    override fun onDismiss() {

    }
}
