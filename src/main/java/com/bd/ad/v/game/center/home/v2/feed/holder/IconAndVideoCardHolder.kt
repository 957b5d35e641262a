/*
 * Binds a combined card by rebuilding a row of icon views from the icon card's games on each bind
 * and passing the video card to the shared game video binder. The parent holder drives play, pause
 * and release through that binder. Clicks on each icon go through one GameCardSpec made per bind.
 */
package com.bd.ad.v.game.center.home.v2.feed.holder

import android.widget.ImageView
import android.widget.LinearLayout
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.databinding.ItemHomeFeedIconAndVideoCardBinding
import com.bd.ad.v.game.center.home.adapter.GameCardSpec
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.model.IconAndVideoCard
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

/**
 * A card of two halves: a list of game icons, each opening its game, and a game with its video.
 * The icon list's side decides the game's column for the reports.
 */
class IconAndVideoCardHolder(private val binding: ItemHomeFeedIconAndVideoCardBinding) : GameVideoCardHolder<IconAndVideoCard>(
    binding.root, GameVideoCardBinder(
        binding.videoLayout, binding.video, binding.cover, binding.loading,
        binding.ivIcon, binding.tvGameName, binding.downloadButton
    )
) {
    override fun bindUI(feedContext: FeedContext, data: IconAndVideoCard, position: Int) {
        super.bindUI(feedContext, data, position)
        val iconCard = data.iconCardBean
        BindingAdapter.setImageBean(binding.ivIconTitle, iconCard?.shadowTextIcon)
        // Clears the icons from an earlier bind, or a recycled holder would add a second row after
        // the first.
        binding.iconList.removeAllViews()
        val spec = GameCardSpec(position, GameShowScene.ICON_CARD, iconCard)
        // Converted once per bind and used as both width and height of every icon. For example,
        // 48dp is 144px at density 3.
        val size = DensityUtils.dp2px(48f)
        // A null icon card or a null game list adds no icons and leaves the row empty.
        iconCard?.gameList?.forEachIndexed { index, game ->
            val iconView = ImageView(binding.iconList.context)
            BindingAdapter.setImageBean(iconView, game.icon)
            iconView.setOnClickListener {
                ClickAgent.onClick(it)
                // The game's index in the icon list goes with the click, so the spec knows which
                // slot was tapped.
                spec.onItemClick(it.context, index, game)
            }
            binding.iconList.addView(iconView, LinearLayout.LayoutParams(size, size))
        }
        data.videoCardBean?.let {
            // The column is 1 when the icon list is on the left and 0 otherwise. A null video card
            // means the binder is not called on this bind.
            cardBinder.bind(it, position, if (data.isIconCardOnLeft) 1 else 0)
        }
    }
}
