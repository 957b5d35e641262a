package com.bd.ad.v.game.center.gamedetail2

import android.app.Activity
import android.content.Intent
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene

/**
 * Reads what a feed detail page was opened with from its launch intent (the extras that
 * GameDetailLauncher puts).
 */
object GameDetailActivityHelper {

    const val INVALID_GAME_ID = -1L

    /** The game the page was opened for, or INVALID_GAME_ID. */
    fun getFirstGameId(activity: Activity?): Long {
        return activity?.intent?.getLongExtra("game_id", INVALID_GAME_ID) ?: INVALID_GAME_ID
    }

    /** The id of the game the page was opened for, whose card plays first; 0 when there is none. */
    fun getPageId(activity: Activity): Long {
        return getFirstGameId(activity).takeIf { it != INVALID_GAME_ID } ?: 0L
    }

    /** The scene the page was opened from: the detail source, else the source of the log info. */
    fun getShowScene(activity: Activity?): GameShowScene? {
        val intent = activity?.intent ?: return null
        return intent.getSerializableExtra("game_report_detail_source") as? GameShowScene
            ?: intent.getParcelableExtra<GameLogInfo>("extra_game_log_info")?.source
    }

    fun getLaunchIntent(activity: Activity?): Intent? {
        return activity?.intent
    }
}
