/*
 * Runnable that reopens the given app id on the top activity, reusing the stored lifecycle
 * callback and passing no loading dialog.
 */
package com.bd.ad.v.game.center.minigame

import androidx.fragment.app.FragmentActivity

import com.bd.ad.v.game.center.common.base.VActivityManager

class ReopenLastMiniGameTask(private val appId: String) : Runnable {
    override fun run() {
        val callback = MiniGameStarter.listener
        MiniGameStarter.realOpenMiniGame(appId, callback, VActivityManager.getTopActivity() as FragmentActivity, null)
    }
}
