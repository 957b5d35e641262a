/*
 * Network listener that reloads the current game detail whenever connectivity comes back; a
 * disconnect is ignored.
 */
package com.bd.ad.v.game.center.gamedetail2

import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver

/**
 * @description: 网络状态变化监听器
 */
class NetworkChangeListener(private val activity: GameDetailActivity2) : NetBroadcastReceiver.NetworkListener{

    override fun netContent(isCon: Boolean) {
        if (isCon) activity.viewModel.reloadGameDetail(activity.gameId)
    }
}
