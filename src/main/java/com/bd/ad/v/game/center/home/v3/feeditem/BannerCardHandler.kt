/*
 * createHolder inflates the banner layout into a BannerCardHolder. parseItem reads JSON into
 * BannerCardInfo with Gson and filters the result.
 */
package com.bd.ad.v.game.center.home.v3.feeditem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v3.holder.BannerCardHolder
import com.bd.ad.v.game.center.home.v3.model.BannerCardInfo
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Banner cards of the feed (type 2): pictures that turn in a banner. A card without pictures is
 * dropped.
 */
class BannerCardHandler : HomeFeedItemFactory {
    /**
     * One Gson per handler, reused for every card it parses.
     */
    private val gson = Gson()

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> =
        BannerCardHolder(ItemHomeFeedBannerCardBinding.inflate(LayoutInflater.from(feedContext.context), parent, false))

    /**
     * Null JSON gives null. So does a parsed card whose bannerCards is null or empty:
     * "bannerCards": [] gives null, so no item is made for it.
     */
    override fun parseItem(json: JsonObject?): IHomeFeedItem? =
        json?.let { gson.fromJson(it, BannerCardInfo::class.java) }?.takeIf { !it.bannerCards.isNullOrEmpty() }

    override fun getItemType(): Int = 2

    /**
     * The same name is passed as the card name to the holder's dislike binding.
     */
    override fun getCardName(): String = "banner_card"
}
