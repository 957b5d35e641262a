/*
 * Holds a mutable buffer size: 204800 once launch optimisation has started, otherwise 409600.
 */
package com.bd.ad.v.game.center.player

import com.bd.ad.game.center.common.statistic.LaunchOptFlags

object VideoBufferConfig {

    @JvmField
    var bufferSize = if (LaunchOptFlags.isLaunchOptStarted()) 204800L else 409600L

}
