/*
 * Two entry points start the detail activity, one from a summary bean and one from a bare id. Each
 * is dropped when ClickUtil.canClick rejects the click. Both stamp view_click_time with
 * SystemClock.elapsedRealtime at launch.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.common.util.ClickUtil
import com.bd.ad.v.game.center.model.GameSummaryBean
import java.io.Serializable

object GameDetailLauncher {
    @JvmStatic
    fun launchFromSummary(
        context: Context,
        game: GameSummaryBean?,
        fromVideoId: String?,
        videoPosition: Long,
        logInfo: GameLogInfo?
    ) {
        // Rejected clicks return without starting anything.
        if (!ClickUtil.canClick()) {
            return
        }
        Intent(context, GameDetailActivity2::class.java).apply {
            putExtra("game_id", game?.id)
            // The non-null casts here and for logInfo mean game and logInfo must not be null at
            // runtime.
            putExtra("game_summary", game as Parcelable)
            putExtra("extra_from_video_id", fromVideoId)
            putExtra("video_position", videoPosition)
            putExtra("extra_game_log_info", logInfo as Parcelable)
            putExtra("view_click_time", SystemClock.elapsedRealtime())
        }.let(context::startActivity)
    }

    @JvmStatic
    fun launchFromId(
        context: Context,
        gameId: Long,
        gameName: String?,
        scene: GameShowScene?
    ) {
        if (!ClickUtil.canClick()) {
            return
        }
        Intent(context, GameDetailActivity2::class.java).apply {
            // The id is a primitive long here; the scene may be null and is stored as
            // Serializable.
            putExtra("game_id", gameId)
            putExtra("game_name", gameName)
            putExtra("game_report_detail_source", scene as Serializable?)
            putExtra("view_click_time", SystemClock.elapsedRealtime())
        }.let(context::startActivity)
    }
}
