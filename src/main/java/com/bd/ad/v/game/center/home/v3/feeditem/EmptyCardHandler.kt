/*
 * Turns every non-null JSON object into one shared placeholder item, shown by a
 * FallBackViewHolder.
 */
package com.bd.ad.v.game.center.home.v3.feeditem

import android.view.ViewGroup
import com.bd.ad.v.game.center.home.v2.feed.framework.FallBackViewHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.google.gson.JsonObject

/**
 * Empty cards of the feed (type 6): they hold a place in the feed's order and show nothing.
 */
class EmptyCardHandler : HomeFeedItemFactory {

    /**
     * One object serves every empty card because it holds no data. Its view type 6 equals
     * getItemType.
     */
    private object EmptyCard : IHomeFeedItem {
        override fun getViewType(): Int = 6
    }

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> =
        FallBackViewHolder(feedContext.context)

    /**
     * Any non-null object gives the same EmptyCard whatever its fields; null gives null.
     */
    override fun parseItem(json: JsonObject?): IHomeFeedItem? = json?.let { EmptyCard }

    override fun getItemType(): Int = 6

    override fun getCardName(): String = "empty_card"
}
