package com.bd.ad.v.game.center.cloudgame.impl

import android.app.Activity
import com.bd.ad.v.game.center.cloudgame.api.CloudGameCallback
import com.bd.ad.v.game.center.cloudgame.api.CloudGameItem
import com.bd.ad.v.game.center.cloudgame.api.ICloudGameService
import com.bd.ad.v.game.center.cloudgame.impl.ad.CloudGameAdActivity
import com.bd.ad.v.game.center.cloudgame.impl.ui.PlayGameActivity
import com.bd.ad.v.game.center.common.base.VActivityManager

/** [ICloudGameService] 的实现：登录后打开 [PlayGameActivity] */
class CloudGameServiceImpl : ICloudGameService {

    private val loginHelper = CloudGameLoginHelper()

    /**
     * Both start paths open PlayGameActivity with the same item and callback, so the callback
     * fires whether or not a login came first.
     */
    override fun startCloudGame(activity: Activity, item: CloudGameItem, callback: CloudGameCallback?) {
        // Signed-in users start at once; otherwise the game starts after a successful login.
        val loggedIn = loginHelper.ensureLoggedIn(activity, item) { success ->
            if (success && !activity.isFinishing) {
                PlayGameActivity.start(activity, item, callback)
            }
        }
        if (loggedIn) {
            PlayGameActivity.start(activity, item, callback)
        }
    }

    override fun isCloudGameActivity(className: String?): Boolean {
        // An exact class-name match on either cloud page, so a null or subclass name gives false.
        return className == PlayGameActivity::class.java.name || className == CloudGameAdActivity::class.java.name
    }

    override fun finishCloudGameActivity(gameId: Long) {
        // Every PlayGameActivity running this gameId is finished, not just the first; those
        // already finishing are skipped.
        for (activity in VActivityManager.getAllActivity()) {
            if (activity is PlayGameActivity && activity.gameId == gameId && !activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
