/*
 * Handles gamesIsInstalled by calling downloadPlugin64Games when the reported result is false; a
 * missing key defaults to true, but null extras give false and so trigger the download.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager

class GamesInstalledProvider private constructor() : LegacyVirtualProvider {


    companion object {
        val instance = GamesInstalledProvider()
    }

    override fun call(method: String?, extras: Bundle?): Bundle? {
        when (method) {
            "gamesIsInstalled" -> {
                val result = extras?.getBoolean("result", true) ?: false
                if (!result) {
                    GameTaskManager.getInstance().downloadPlugin64Games()
                }
            }
        }
        return null
    }
}
