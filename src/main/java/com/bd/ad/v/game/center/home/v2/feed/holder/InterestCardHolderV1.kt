/*
 * Builds one chip per interest on each bind. The selection is kept in the InterestInfo objects
 * themselves, so the chips, the submit button's enabled state and the submitted list all read the
 * same list.
 */
package com.bd.ad.v.game.center.home.v2.feed.holder

import android.widget.TextView
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardV1Binding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.model.InterestCardV1
import com.bd.ad.v.game.center.interest.model.InterestInfo
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

/**
 * The new-user interest card: the interests as chips that toggle on tap, and a submit button that
 * hands the chosen interests and the card to the feed. Submit is enabled once one is chosen.
 */
class InterestCardHolderV1(private val binding: ItemHomeFeedInterestCardV1Binding) :
    HomeFeedItemHolder<InterestCardV1>(binding.root) {
    /**
     * Stays null until set from outside. It is read only when submit is tapped, so it may be set
     * before or after binding.
     */
    private var interestCallback: ((List<InterestInfo>, InterestCardV1) -> Unit)? = null

    fun setInterestCallback(callback: ((List<InterestInfo>, InterestCardV1) -> Unit)?) {
        interestCallback = callback
    }

    override fun bindData(feedContext: FeedContext, data: InterestCardV1, position: Int) {
        super.bindData(feedContext, data, position)
        // A null list becomes empty: no chips, and submit stays disabled.
        val items = data.interestItemList.orEmpty()
        // Clears chips from an earlier bind, so a recycled holder does not keep the previous
        // card's interests.
        binding.interestList.removeAllViews()
        items.forEach { info ->
            val chip = TextView(binding.interestList.context)
            chip.text = info.name
            chip.isSelected = info.isSelected
            chip.setOnClickListener {
                ClickAgent.onClick(it)
                // Flips the model first and then mirrors it on the chip, so a later rebind shows
                // the same state.
                info.isSelected = !info.isSelected
                it.isSelected = info.isSelected
                // Rechecks the whole list on each tap. With three chosen, untapping one leaves
                // submit enabled; untapping the last disables it.
                binding.tvSubmit.isEnabled = items.any { item -> item.isSelected }
            }
            binding.interestList.addView(chip)
        }
        // Sets the starting state from selections already in the model.
        binding.tvSubmit.isEnabled = items.any { it.isSelected }
        binding.tvSubmit.setOnClickListener {
            ClickAgent.onClick(it)
            val chosen = items.filter { item -> item.isSelected }
            // A tap with nothing chosen never reaches the callback, so it only ever gets a
            // non-empty list.
            if (chosen.isNotEmpty()) {
                interestCallback?.invoke(chosen, data)
            }
        }
    }
}
