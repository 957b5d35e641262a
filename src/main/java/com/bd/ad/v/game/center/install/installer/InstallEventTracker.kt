/*
 * Builds and sends analytics events for the install loading, finish and reinstall pages through
 * EventTracker. Each public method starts a builder with a fixed event name and adds its own
 * fields. It then passes the builder through addGameParams to attach the game's identity. Finally
 * it calls commit and then send, in that order.
 */
package com.bd.ad.v.game.center.install.installer

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

public object InstallEventTracker {

    public fun trackLoadingShow(period: String, gameDownloadModel: GameDownloadModel?) {
        addGameParams(EventTracker.build().event("install_loading_show"), gameDownloadModel).put("period", period).commit().send()
    }

    public fun trackLoadingClick(period: String, action: String, gameDownloadModel: GameDownloadModel?) {
        addGameParams(EventTracker.build().event("install_loading_click"), gameDownloadModel).put("period", period).put("action", action).commit().send()
    }

    /**
     * resolvingDuration and installingDuration arrive in milliseconds and are integer-divided, so
     * 2500 becomes 2 and anything under 1000 reports 0.
     */
    public fun trackLoadingExit(period: String, exit_type: String, resolvingDuration: Long, installingDuration: Long, install_step: String, gameDownloadModel: GameDownloadModel?) {
        // Durations are reported in seconds
        addGameParams(EventTracker.build().event("install_loading_exit"), gameDownloadModel).put("period", period).put("exit_type", exit_type).put("resolving_duration", resolvingDuration / 1000).put("installing_duration", installingDuration / 1000).put("install_step", install_step).commit().send()
    }

    public fun trackFinishPageShow(gameDownloadModel: GameDownloadModel?) {
        addGameParams(EventTracker.build().event("install_finish_page_show"), gameDownloadModel).commit().send()
    }

    public fun trackFinishPageClick(action: String, gameDownloadModel: GameDownloadModel?) {
        addGameParams(EventTracker.build().event("install_finish_page_click").put("action", action), gameDownloadModel).commit().send()
    }

    /**
     * fail_code and fail_msg are attached only when both are non-null; if either is missing, the
     * event is sent with neither field.
     */
    public fun trackReinstallPageShow(gameDownloadModel: GameDownloadModel?, failCode: Int?, failMsg: String?) {
        val addGameParams = addGameParams(EventTracker.build().event("reinstall_page_show"), gameDownloadModel)
        if (failCode != null && failMsg != null) {
            addGameParams.put("fail_code", failCode)
            addGameParams.put("fail_msg", failMsg)
        }
        addGameParams.commit().send()
    }

    public fun trackReinstallPageClick(action: String, gameDownloadModel: GameDownloadModel?) {
        addGameParams(EventTracker.build().event("reinstall_page_click").put("action", action), gameDownloadModel).commit().send()
    }

    /**
     * With a null model nothing is added. Otherwise game_id, game_name and pkg_name are put, plus
     * apk_size, which is apkSize formatted by DateUtils.formatApkSize. The original eventBuilder
     * is returned rather than the chained result, so callers depend on put adding to that same
     * builder.
     */
    private fun addGameParams(eventBuilder: EventTracker.EventBuilder, gameDownloadModel: GameDownloadModel?): EventTracker.EventBuilder {
        if (gameDownloadModel != null) {
            val builder = eventBuilder.put("game_id", gameDownloadModel.gameId).put("game_name", gameDownloadModel.gameName).put("pkg_name", gameDownloadModel.gamePackageName)
            val gameInfo: DownloadedGameInfo = gameDownloadModel.gameInfo
            builder.put("apk_size", DateUtils.formatApkSize(gameInfo.apkSize))
        }
        return eventBuilder
    }
}
