/*
 * Builds feed items of type 7 ("multi_game_card"): it inflates the double video card binding into
 * a DoubleVideoCardHolder and turns a JSON object into a DoubleVideoCard. Unlike the other card
 * factories here, parsing does no checks on the card's content.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedDoubleVideoCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.DoubleVideoCardHolder
import com.bd.ad.v.game.center.home.v2.model.DoubleVideoCard
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class DoubleVideoCardFactory : HomeFeedItemFactory {

    override fun getItemType(): Int {
        return 7
    }

    override fun getTypeName(): String {
        return "multi_game_card"
    }

    private val gson = GsonBuilder().create()

    /**
     * The framework entry point delegates to createHolder, which keeps the concrete holder type
     * for callers that use it directly.
     */
    override fun createViewHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> = createHolder(feedContext, parent)

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): DoubleVideoCardHolder {
        val binding = ItemHomeFeedDoubleVideoCardBinding.inflate(LayoutInflater.from(feedContext.context), parent, false)
        return DoubleVideoCardHolder(binding)
    }

    override fun parseItem(json: JsonObject?): IHomeFeedItem? = parseCard(json)

    fun parseCard(json: JsonObject?): DoubleVideoCard? {
        if (json == null) {
            return null
        }
        // Whatever Gson produces is returned as is, with no cardList check and no
        // clearJsonObjectField call.
        return gson.fromJson(json, DoubleVideoCard::class.java)
    }
}
