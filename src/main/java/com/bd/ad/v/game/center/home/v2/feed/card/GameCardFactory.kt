/*
 * Builds a GameCardBean2 straight from a feed JSON object and inflates the TimeLineCardHolder that
 * displays it, under item type 1 and the name "game_card". Both worker methods first let
 * PatchProxy run a loaded patch in their place, and they return its result when it reports
 * support.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedCommonVideoGameCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.TimeLineCardHolder
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.JsonObject

class GameCardFactory : HomeFeedItemFactory {
    companion object {
        // Set by the hotfix framework when a patch is loaded.
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Gson() has the same default settings as the GsonBuilder().create() used by some of the other
     * factories.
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
        return 1
    }

    override fun getTypeName(): String {
        return "game_card"
    }

    fun inflateHolder(feedContext: FeedContext, parent: ViewGroup): TimeLineCardHolder {
        val patchProxy = PatchProxy.proxy(arrayOf(feedContext, parent), this, patchRedirect, false, 24364)

        if (patchProxy.isSupported) {
            return patchProxy.result as TimeLineCardHolder
        }

        // The false flag keeps the view unattached here; parent only supplies layout parameters.
        val binding = ItemHomeFeedCommonVideoGameCardBinding.inflate(
            LayoutInflater.from(feedContext.context),
            parent,
            false
        )
        return TimeLineCardHolder(binding)
    }

    fun parseCard(json: JsonObject?): GameCardBean2? {
        val patchProxy = PatchProxy.proxy(arrayOf(json), this, patchRedirect, false, 24363)
        if (patchProxy.isSupported) {
            return patchProxy.result as GameCardBean2?
        }

        // A null object yields null. Otherwise the card is returned as Gson maps it, with no check
        // on its fields, unlike the factories that build cards from several entries.
        json ?: return null
        return gson.fromJson(json, GameCardBean2::class.java)
    }
}
