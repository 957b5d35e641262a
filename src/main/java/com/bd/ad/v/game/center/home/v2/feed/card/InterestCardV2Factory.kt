/*
 * Builds an InterestCardV2 from a feed JSON object and inflates the InterestCardHolderV2 for it,
 * as item type 15 with the name "new_user_interest_v2". The card pairs the interest card with one
 * game card taken from the first two entries of its list. The position of the non-game entry
 * decides which side the interest card sits on. Each worker method first defers to PatchProxy and
 * returns a loaded patch's result when one handles the call.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardV2Binding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.InterestCardHolderV2
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.home.v2.model.InterestCardV2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlin.math.min

class InterestCardV2Factory : HomeFeedItemFactory {
    companion object {
        // Set by the hotfix framework when a patch is loaded.
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val gson = GsonBuilder().create()

    override fun createViewHolder(
        feedContext: FeedContext,
        parent: ViewGroup
    ): HomeFeedItemHolder<*> {
        return inflateHolder(feedContext, parent)
    }

    override fun parseItem(json: JsonObject?): IHomeFeedItem? {
        return parseCard(json)
    }

    override fun getItemType(): Int {
        return 15
    }

    override fun getTypeName(): String {
        return "new_user_interest_v2"
    }

    fun inflateHolder(feedContext: FeedContext, parent: ViewGroup): InterestCardHolderV2 {
        val patchProxy = PatchProxy.proxy(arrayOf(feedContext, parent), this, patchRedirect, false, 24360)

        if (patchProxy.isSupported) {
            return patchProxy.result as InterestCardHolderV2
        }

        val binding = ItemHomeFeedInterestCardV2Binding.inflate(
            LayoutInflater.from(feedContext.context),
            parent,
            false
        )
        return InterestCardHolderV2(binding)
    }

    fun parseCard(json: JsonObject?): InterestCardV2? {
        val patchProxy = PatchProxy.proxy(arrayOf(json), this, patchRedirect, false, 24359)
        if (patchProxy.isSupported) {
            return patchProxy.result as InterestCardV2?
        }

        json ?: return null
        // Early returns inside apply leave parseCard itself, so the partly filled card is
        // discarded.
        return gson.fromJson(json, InterestCardV2::class.java)?.apply {
            val jsonList = list
            if (jsonList == null || jsonList.size < 2) {
                return null
            }
            var videoCard: GameCardBean2? = null
            // Only the first two entries are used; a non-game entry second moves the interest card right.
            for (i in 0 until min(jsonList.size, 2)) {
                val jsonObject = jsonList[i]
                // Non-game entries, including ones with no type, are not parsed; only their
                // position matters.
                when (jsonObject["type"]?.asString ?: "") {
                    "game_card" -> {
                        // If both entries are game cards, the second overwrites the first and the
                        // side flag is left untouched.
                        videoCard = gson.fromJson(jsonObject, GameCardBean2::class.java)
                    }
                    else -> {
                        if (i == 1) {
                            isInterestCardOnLeft = false
                        }
                    }
                }
            }
            // Example: [interest, game] keeps the card with the flag untouched, [game, interest]
            // keeps it with isInterestCardOnLeft false, and two non-game entries return null.
            if (videoCard == null) {
                return null
            }
            videoCardInfo = videoCard
        }
    }
}
