/*
 * Function object returning the activity-scoped GameDetailViewModel2, so repeated calls share one
 * instance.
 */
package com.bd.ad.v.game.center.gamedetail2

import androidx.lifecycle.ViewModelProvider

/**
 * @description: 提供 GameDetailViewModel2 实例
 */
class ViewModelProvider2(private val activity: GameDetailActivity2) : () -> GameDetailViewModel2{
    override fun invoke(): GameDetailViewModel2 {
        return ViewModelProvider(activity).get(GameDetailViewModel2::class.java)
    }
}
