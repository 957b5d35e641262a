package com.bd.ad.v.game.center.mission.config

import com.bd.ad.v.game.center.ad.model.GlobalIaaADConfig
import com.bd.ad.v.game.center.ad.model.MissionAdConfig

/**
 * Keeps the mission ad settings of the latest IAA ad config.
 */
object MissionConfigHolder {
    @Volatile
    var missionAdConfig: MissionAdConfig? = null
        private set

    /** Takes the mission part of the config; a config without one clears it. */
    fun applyConfig(config: GlobalIaaADConfig?) {
        missionAdConfig = config?.missionAdConfig
    }
}
