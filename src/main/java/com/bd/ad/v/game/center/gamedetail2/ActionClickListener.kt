/*
 * Click handler that asks the activity's view model to load the detail for the activity's current
 * game id.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.view.View

/**
 * @description: 点击后加载游戏详情的监听器
 */
class ActionClickListener(private val activity: GameDetailActivity2) : View.OnClickListener{

    override fun onClick(view: View?) {
        activity.viewModel.loadGameDetail(activity.gameId)
    }
}
