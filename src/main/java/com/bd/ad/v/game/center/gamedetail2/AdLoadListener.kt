/*
 * Feed ad preloader callback that passes the finished signal to the activity on the main thread.
 */
package com.bd.ad.v.game.center.gamedetail2

import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.gamedetail2.ad.FeedAdPreloader

/**
 * @description: 广告回调监听器
 */
class AdLoadListener(private val activity: GameDetailActivity2) : FeedAdPreloader.Callback{

    override fun onFinished() {
        // Posting runs handleAdLoadFinished on the main thread on a later loop turn, after this
        // callback has returned.
        MainThreadHandler.getHandler().post {
            activity.handleAdLoadFinished()
        }
    }
}
