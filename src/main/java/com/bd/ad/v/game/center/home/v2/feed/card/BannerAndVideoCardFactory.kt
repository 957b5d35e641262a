/*
 * Builds feed items of type 11 ("mix_multi_webview_card"): it creates a BannerAndVideoCardHolder
 * from an inflated binding and parses a JSON object into a BannerAndVideoCard. Parsing
 * deserializes the object, then reads cardList to pick out the banner entry and the video game
 * card, and records whether the banner is on the left. A card missing either part is rejected.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerAndVideoCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.BannerAndVideoCardHolder
import com.bd.ad.v.game.center.home.v2.model.BannerAndVideoCard
import com.bd.ad.v.game.center.home.v2.model.BannerCardBean
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class BannerAndVideoCardFactory : HomeFeedItemFactory {

    override fun getItemType(): Int {
        return 11
    }

    override fun getTypeName(): String {
        return "mix_multi_webview_card"
    }

    private val gson = GsonBuilder().create()

    override fun createViewHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> = createHolder(feedContext, parent)

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): BannerAndVideoCardHolder {

        val binding = ItemHomeFeedBannerAndVideoCardBinding.inflate(LayoutInflater.from(feedContext.context), parent, false)
        return BannerAndVideoCardHolder(binding)
    }

    override fun parseItem(json: JsonObject?): IHomeFeedItem? = parseCard(json)

    fun parseCard(json: JsonObject?): BannerAndVideoCard? {
        if (json == null) {
            return null
        }
        // apply is inline, so each return null inside the block returns from parseCard itself, not
        // just from the lambda.
        return gson.fromJson(json, BannerAndVideoCard::class.java)?.apply {
            val list = cardList ?: return null

            // Lists with fewer than two entries are rejected before any entry is examined.
            if (list.size < 2) {
                return null
            }
            for ((index, element) in list.withIndex()) {
                when (element.get("type")?.asString.orEmpty()) {
                    "internal_mix_multi_webview_card" -> {
                        bannerCardBean = gson.fromJson(element, BannerCardBean::class.java)
                        // For example, the entry list [game_card, internal_mix_multi_webview_card]
                        // puts the banner at index 1, so isBannerCardOnLeft becomes false.
                        if (index == 1) {
                            isBannerCardOnLeft = false
                        }
                    }
                    "game_card" -> {
                        videoCardBean = gson.fromJson(element, GameCardBean2::class.java)
                    }
                }
            }
            // If several entries share a type, the last one wins. Both parts must be set after the
            // loop.
            if (bannerCardBean == null || videoCardBean == null) {
                return null
            }
            // apply then returns the card itself, with clearJsonObjectField run only on cards that
            // passed the checks.
            clearJsonObjectField()
        }
    }
}
