package com.bd.ad.v.game.center.downloadcenter.badge

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.helper.DownloadCenterHelper

/**
 * Which download center tabs carry a red dot.
 */
object BadgeState {

    /** A downloaded game has an update, or an installed package is known to have one. */
    fun hasUpdateRedDot(): Boolean =
        DownloadCenterHelper.getUpdatablePackages().isNotEmpty()
                || GameModelManager.getInstance().sortedModels.any { it.isNativeUpdate || it.isPluginUpdate }

    /** A reserved game can be played now. */
    fun hasReserveRedDot(): Boolean = DownloadCenterHelper.getReservedGames().any { !it.isReserveGame }
}
