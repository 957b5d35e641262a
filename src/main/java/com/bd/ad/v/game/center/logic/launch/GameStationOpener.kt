package com.bd.ad.v.game.center.logic.launch

import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.VApplication

/**
 * Brings the running app's main screen to the front, for a link that arrives while it runs.
 */
class GameStationOpener {
    fun open(context: Context?) {
        val from = context ?: VApplication.getInstance()
        val intent = Intent(from, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        from.startActivity(intent)
    }
}
