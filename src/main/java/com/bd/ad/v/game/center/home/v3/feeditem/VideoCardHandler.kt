/*
 * createHolder inflates the recommend card layout into a GameRecommendHolder. parseItem reads a
 * JSON object into GameRecommendCardInfo with Gson. The card name comes from the operation card
 * show scene.
 */
package com.bd.ad.v.game.center.home.v3.feeditem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.databinding.ItemHomeFeedGameRecommendCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v3.holder.GameRecommendHolder
import com.bd.ad.v.game.center.home.v3.model.GameRecommendCardInfo
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Operation cards of the feed (type 3): one recommended game with its video.
 */
class VideoCardHandler : HomeFeedItemFactory {
    /**
     * One Gson per handler, reused for every card it parses.
     */
    private val gson = Gson()

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> {
        // Passing false means the parent only supplies layout params; the view is not added to it
        // here.
        val binding = ItemHomeFeedGameRecommendCardBinding.inflate(LayoutInflater.from(feedContext.context), parent, false)
        return GameRecommendHolder(binding)
    }

    /**
     * A null object gives null. There is no content check, so a card with no game still becomes an
     * item.
     */
    override fun parseItem(json: JsonObject?): IHomeFeedItem? =
        json?.let { gson.fromJson(it, GameRecommendCardInfo::class.java) }

    override fun getItemType(): Int = 3

    /**
     * Takes its name from GameShowScene.OPERATION_CARD, so it always equals that scene's value.
     */
    override fun getCardName(): String = GameShowScene.OPERATION_CARD.value
}
