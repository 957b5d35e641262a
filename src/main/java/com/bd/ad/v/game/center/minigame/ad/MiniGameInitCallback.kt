/*
 * When ad initialization finishes, posts a load of the given code id onto the activity's UI
 * thread, with null as the second argument.
 */
package com.bd.ad.v.game.center.minigame.ad

import com.bd.ad.v.game.center.ad.api.service.AdInitCallback

class MiniGameInitCallback(
    val activity: MiniGameInteractionExpressActivity,
    val codeId: String
) : AdInitCallback {
    override fun onInitialized() {
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                activity.loadAd(codeId, null)
            }
        })
    }
}
