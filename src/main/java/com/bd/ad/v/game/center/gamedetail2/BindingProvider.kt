/*
 * Function object that inflates the detail page's root view binding with the activity's layout
 * inflater; each call inflates a fresh binding.
 */
package com.bd.ad.v.game.center.gamedetail2

import com.bd.ad.v.game.center.databinding.ActivityGameDetail2Binding

/**
 * @description: 提供根布局 ViewBinding 实例
 */
class BindingProvider(private val activity: GameDetailActivity2) : () -> ActivityGameDetail2Binding{

    override fun invoke(): ActivityGameDetail2Binding {
        return ActivityGameDetail2Binding.inflate(activity.layoutInflater)
    }
}
