package com.bd.ad.v.game.center.download.widget.impl.minigame

import android.os.SystemClock
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.download.widget.impl.DownloadCoreManager
import com.bd.ad.v.game.center.download.widget.impl.ServiceLocator
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

/**
 * Events of mini games and mini apks. Times passed in are SystemClock.elapsedRealtime() values
 * taken at launch; the events carry the time since then in ms.
 */
object MiniGameEventReporter {

    /** The reporter for task events; the same object. */
    @JvmStatic
    fun getHelper(): MiniGameEventReporter = this

    /** The download core that runs mini game downloads. */
    val downloadHelper: DownloadCoreManager
        get() = ServiceLocator.getInstance().get(ServiceLocator.downloaderKey)

    /** A mini game task was opened and its launch is complete. */
    fun reportTaskClose(model: GameDownloadModel, bootMode: String, startTime: Long) {
        event("mini_game_launch", model, startTime).param("boot_mode", bootMode).report()
    }

    /** The mini apk took over the screen after a launch. */
    fun reportBackground(model: GameDownloadModel, launchType: String, launchTime: Long) {
        event("mini_apk_enter", model, launchTime).param("launch_type", launchType).report()
    }

    /** The user came back from the mini apk. */
    fun reportForeground(model: GameDownloadModel, launchTime: Long) {
        event("mini_apk_exit", model, launchTime).report()
    }

    fun reportGameOpen(model: GameDownloadModel, openType: String, startTime: Long) {
        event("mini_game_open", model, startTime).param("open_type", openType).report()
    }

    fun reportGameExit(model: GameDownloadModel, startTime: Long) {
        event("mini_game_exit", model, startTime).report()
    }

    fun reportSessionEnd(model: GameDownloadModel, playTime: Long) {
        EventTracker.getInstance().event("mini_game_session")
            .param("game_id", model.gameId)
            .param("micro_application_id", model.microApplicationId)
            .param("play_time", playTime)
            .withCommonParams()
            .report()
    }

    private fun event(name: String, model: GameDownloadModel, since: Long): EventTracker.EventBuilder =
        EventTracker.getInstance().event(name)
            .param("game_id", model.gameId)
            .param("game_name", model.gameName)
            .param("micro_application_id", model.microApplicationId)
            .param("duration", SystemClock.elapsedRealtime() - since)
            .withCommonParams()
}
