package com.bd.ad.v.game.center.home.launcher2.holder

import android.content.Context
import android.view.View
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBinding
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean

/**
 * How one launcher tile looks and acts in one state of its game. The tile view keeps one of these
 * at a time and hands it the game, the click and the moment the tile shows.
 */
abstract class BaseLauncherItemViewHolder(
    protected val binding: LayoutHomeLauncher2ItemBinding,
    protected val pageIndex: Int,
    protected val indexInPage: Int,
    bean: HomeLauncher2Bean?
) {
    protected var item: HomeLauncher2Bean? = bean

    protected val context: Context
        get() = binding.root.context

    /** Sets the tile's views from the game. */
    abstract fun bindViews()

    abstract fun onItemClick()

    fun bind(bean: HomeLauncher2Bean?) {
        item = bean
        bindViews()
    }

    fun onClick() = onItemClick()

    /** Opens the detail page of the tile's game; a tile without a game does nothing. */
    protected fun handleDefaultClick() {
        val summary = item?.gameSummaryBean ?: return
        GameDetailActivity.launchById(context, summary.id, summary.name, GameShowScene.LAUNCH)
    }

    fun show() {
        binding.root.visibility = View.VISIBLE
    }
}
