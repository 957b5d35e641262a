package com.bd.ad.v.game.center.virtual

import com.bd.ad.mira.utils.LaunchRecorder
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bd.ad.v.game.center.virtual.launch.GameLaunchRecorder

/**
 * Work done on the loading page before a game starts in the virtual engine.
 */
object VirtualGameHelper {

    /** Starts the launch record and loads the tasks and recommendations the game menu shows. */
    @JvmStatic
    fun prepare(gameId: Long, packageName: String) {
        GameLaunchRecorder.onLaunchStart(gameId, packageName)
        FloatingBallInfoHelper.loadGameTaskData(gameId, packageName, false)
        FloatingBallInfoHelper.fetchRecommendList(gameId, packageName)
    }

    /** Asks the plugin engines whether the game already runs and records the answer. */
    @JvmStatic
    fun preparePlugin(packageName: String) {
        PluginUtils.addPluginListener(packageName) { running ->
            LaunchRecorder.addLaunchRecord(
                LaunchRecorder.pluginEngineLaunchLog + if (running) "hot" else "cold", packageName
            )
        }
    }
}
