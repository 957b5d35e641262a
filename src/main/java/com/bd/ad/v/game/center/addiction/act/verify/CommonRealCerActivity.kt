package com.bd.ad.v.game.center.addiction.act.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bd.ad.v.game.center.addiction.dialog.AntiAddictionCurfewDialog
import com.bd.ad.v.game.center.addiction.dialog.AntiAddictionDownloadLimitDialog

/**
 * Host screen for the anti-addiction limit dialogs, so they can be shown from any context. Type 0
 * is the download limit, 1 the play-time limit and 2 the curfew; the dialogs finish this screen
 * when they close.
 */
class CommonRealCerActivity : Activity() {

    companion object {
        private const val EXTRA_TYPE = "limit_type"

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
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        val dialog = if (type == 0) AntiAddictionDownloadLimitDialog(this) else AntiAddictionCurfewDialog(this, false, type)
        dialog.setOnDismissListener { if (!isFinishing) finish() }
        dialog.show()
    }
}
