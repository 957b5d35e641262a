/*
 * createHolder inflates the ad card layout and wraps it in an AdCardHolder. parseItem reads a JSON
 * object into AdCardInfo with Gson. getItemType and getCardName give the type number and name this
 * factory answers to.
 */
package com.bd.ad.v.game.center.home.v3.feeditem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v3.holder.AdCardHolder
import com.bd.ad.v.game.center.home.v3.model.AdCardInfo
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Ad cards of the feed (type 4). The holder makes its video player itself when an ad needs one.
 */
class AdCardHandler : HomeFeedItemFactory {
    /**
     * One Gson per handler, reused for every card it parses.
     */
    private val gson = Gson()

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> {
        // Passing false means the parent only supplies layout params; the view is not added to it
        // here.
        val binding = ItemHomeFeedAdCardBinding.inflate(LayoutInflater.from(feedContext.context), parent, false)
        return AdCardHolder(binding, null)
    }

    /**
     * A null object gives null. There is no content check, so any non-null object becomes a card.
     */
    override fun parseItem(json: JsonObject?): IHomeFeedItem? = json?.let { gson.fromJson(it, AdCardInfo::class.java) }

    override fun getItemType(): Int = 4

    override fun getCardName(): String = "ad_card"
}
