/*
 * Maps a feed JSON object straight onto a TopVideoGameCard and inflates the TopVideoGameCardHolder
 * for it, under item type 9 and the name "selection_card". Each worker method first asks
 * PatchProxy whether a loaded patch handles the call, and returns that result if so.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedTopVideoGameCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.TopVideoGameCardHolder
import com.bd.ad.v.game.center.home.v2.model.TopVideoGameCard
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.JsonObject

class SelectionCardFactory : HomeFeedItemFactory {
    companion object {
        // Set by the hotfix framework when a patch is loaded.
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Gson() uses the same defaults as GsonBuilder().create().
     */
    private val gson = Gson()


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
        return 9
    }

    override fun getTypeName(): String {
        return "selection_card"
    }

    fun inflateHolder(feedContext: FeedContext, parent: ViewGroup): TopVideoGameCardHolder {
        // The patch result is cast to the holder type, so a patch must return a
        // TopVideoGameCardHolder or the cast throws.
        val patchProxy = PatchProxy.proxy(arrayOf(feedContext, parent), this, patchRedirect, false, 24365)

        if (patchProxy.isSupported) {
            return patchProxy.result as TopVideoGameCardHolder
        }

        // Not attached to parent here; parent only supplies layout parameters.
        val binding = ItemHomeFeedTopVideoGameCardBinding.inflate(
            LayoutInflater.from(feedContext.context),
            parent,
            false
        )
        return TopVideoGameCardHolder(binding)
    }

    fun parseCard(json: JsonObject?): TopVideoGameCard? {
        val patchProxy = PatchProxy.proxy(arrayOf(json), this, patchRedirect, false, 24366)
        if (patchProxy.isSupported) {
            return patchProxy.result as TopVideoGameCard?
        }

        json ?: return null

        // No field checks follow. Any object Gson can map is returned as a card, and only a null
        // object yields null.
        return gson.fromJson(json, TopVideoGameCard::class.java)
    }
}
