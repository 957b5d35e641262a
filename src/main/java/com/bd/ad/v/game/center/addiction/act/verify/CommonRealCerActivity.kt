package com.bd.ad.v.game.center.addiction.act.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.addiction.dialog.AntiAddictionCurfewDialog
import com.bd.ad.v.game.center.addiction.dialog.AntiAddictionDownloadLimitDialog

/**
 * Host screen for the anti-addiction limit dialogs, so they can be shown from any context. Type 0
 * is the download limit, 1 the play-time limit and 2 the curfew; the dialogs finish this screen
 * when they close. Started with a game id, it opens that game's detail page from its own context.
 */
class CommonRealCerActivity : Activity() {

    companion object {
        private const val EXTRA_TYPE = "limit_type"
        private const val EXTRA_GAME_ID = "game_id"

        /** Shows the play-time (1) or curfew (2) limit. */
        @JvmStatic
        fun start(context: Context?, type: Int) {
            open(context, type)
        }

        /** Asks for real-name verification. */
        @JvmStatic
        fun start(context: Context?, isInGame: Boolean, reason: String, from: String?, tipType: Int) {
            InputRealNameActivity.start(context, isInGame, reason, from, tipType)
        }

        /** Opens the detail page of [gameId] from any context, also when no activity is on top. */
        @JvmStatic
        fun start(context: Context?, gameId: Long, ugcThreadId: Long, autoDownload: Boolean, logInfo: GameLogInfo?) {
            context ?: return
            val intent = Intent(context, CommonRealCerActivity::class.java)
                .putExtra(EXTRA_GAME_ID, gameId)
                .putExtra("ugc_thread_id", ugcThreadId)
                .putExtra("auto_download", autoDownload)
                .putExtra("extra_game_log_info", logInfo)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Shows the limit of [type]; without a type, the download limit. */
        @JvmStatic
        @JvmOverloads
        fun realOpen(context: Context?, type: Int = 0) {
            open(context, type)
        }

        private fun open(context: Context?, type: Int) {
            context ?: return
            val intent = Intent(context, CommonRealCerActivity::class.java).putExtra(EXTRA_TYPE, type)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(EXTRA_GAME_ID)) {
            Router.open(this, "vgame://game/detail", Bundle().apply {
                putLong("game_id", intent.getLongExtra(EXTRA_GAME_ID, 0L))
                putLong("ugc_thread_id", intent.getLongExtra("ugc_thread_id", 0L))
                putBoolean("auto_download", intent.getBooleanExtra("auto_download", false))
                putParcelable("extra_game_log_info", intent.getParcelableExtra<GameLogInfo>("extra_game_log_info"))
                putBoolean("clk_include_reserve_game", true)
                putBoolean("from_game_call", true)
            })
            finish()
            return
        }
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        val dialog = if (type == 0) AntiAddictionDownloadLimitDialog(this) else AntiAddictionCurfewDialog(this, false, type)
        dialog.setOnDismissListener { if (!isFinishing) finish() }
        dialog.show()
    }
}
