/*
 * Parses a feed JSON object into an IconAndVideoCard that holds one icon card and one game card,
 * and inflates the IconAndVideoCardHolder for it, as item type 10 with the name "mix_zone_card".
 * Unlike the other paired cards, it scans every entry of cardList. It keeps the last entry of each
 * known type and ignores entries of any other type. Both worker methods first defer to PatchProxy
 * when a loaded patch handles them.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedIconAndVideoCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.IconAndVideoCardHolder
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.home.v2.model.IconAndVideoCard
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class MixZoneCardFactory : HomeFeedItemFactory {
    companion object {
        // Set by the hotfix framework when a patch is loaded.
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val gson = GsonBuilder().create()

    override fun parseItem(json: JsonObject?): IHomeFeedItem? {
        return parseCard(json)
    }

    override fun createViewHolder(
        feedContext: FeedContext,
        parent: ViewGroup
    ): HomeFeedItemHolder<*> {
        return inflateHolder(feedContext, parent)
    }

    override fun getItemType(): Int {
        return 10
    }

    override fun getTypeName(): String {
        return "mix_zone_card"
    }

    fun inflateHolder(feedContext: FeedContext, parent: ViewGroup): IconAndVideoCardHolder {
        val patchProxy = PatchProxy.proxy(arrayOf(feedContext, parent), this, patchRedirect, false, 24355)

        if (patchProxy.isSupported) {
            return patchProxy.result as IconAndVideoCardHolder
        }

        val binding = ItemHomeFeedIconAndVideoCardBinding.inflate(
            LayoutInflater.from(feedContext.context),
            parent,
            false
        )
        return IconAndVideoCardHolder(binding)
    }

    fun parseCard(json: JsonObject?): IconAndVideoCard? {
        val patchProxy = PatchProxy.proxy(arrayOf(json), this, patchRedirect, false, 24356)
        if (patchProxy.isSupported) {
            return patchProxy.result as IconAndVideoCard?
        }

        json ?: return null
        // A return null inside apply exits parseCard, so a list that is missing, has fewer than
        // two entries, or lacks either kind yields no card.
        return gson.fromJson(json, IconAndVideoCard::class.java)?.apply {
            cardList ?: return null
            if (cardList!!.size < 2) {
                return null
            }
            // The icon card sits on the left unless it is the second entry.
            cardList!!.forEachIndexed { index, jsonObject ->
                when (jsonObject["type"]?.asString ?: "") {
                    "internal_mix_zone_card" -> {
                        iconCardBean = gson.fromJson(jsonObject, IconAndVideoCard.InnerIconCard::class.java)
                        // Only an icon at index 1 moves the icon card right. An icon at index 2 or
                        // later leaves the flag untouched, even though it replaces the earlier
                        // icon.
                        if (index == 1) {
                            isIconCardOnLeft = false
                        }
                    }
                    "game_card" -> {
                        videoCardBean = gson.fromJson(jsonObject, GameCardBean2::class.java)
                    }
                }
            }
            // Example: [game, icon, game] gives the icon from index 1 with isIconCardOnLeft false
            // and the video from index 2, while [icon, icon] returns null.
            if (iconCardBean == null || videoCardBean == null) {
                return null
            }
            // Reached only when both parts are set.
            clearJsonObjectField()
        }
    }
}
