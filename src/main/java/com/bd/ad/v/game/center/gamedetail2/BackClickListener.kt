/*
 * Click handler that sends the back button through the activity's normal back-press handling.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.view.View

/**
 * @description: 返回点击事件监听器
 */
class BackClickListener(private val activity: GameDetailActivity2) : View.OnClickListener{

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
