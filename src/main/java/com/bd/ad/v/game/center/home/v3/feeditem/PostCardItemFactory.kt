/*
 * Builds and parses post cards for the home feed. createHolder inflates item_home_feed_post_card
 * through InflaterUtils, binds it with data binding and wraps it in a PostCardHolder. parseItem
 * maps a JSON object to PostCardInfo with Gson. The framework overrides only delegate to the
 * public helpers, which can also be called directly.
 */
package com.bd.ad.v.game.center.home.v3.feeditem

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.andinflater.translator.InflaterUtils
import com.bd.ad.v.game.center.databinding.ItemHomeFeedPostCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v3.holder.PostCardHolder
import com.bd.ad.v.game.center.home.v3.model.PostCardInfo
import com.bd.ad.v.game.center.home.v3.video.VideoLayoutFactory
import com.google.gson.Gson
import com.google.gson.JsonObject

class PostCardItemFactory : HomeFeedItemFactory {
    /**
     * A single Gson instance is kept per factory and reused by every parse call.
     */
    private val gson = Gson()

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> {
        return createPostCardHolder(feedContext, parent)
    }

    override fun parseItem(jsonObject: JsonObject?): IHomeFeedItem? {
        return parsePostCardInfo(jsonObject)
    }

    fun createPostCardHolder(
        feedContext: FeedContext,
        parent: ViewGroup
    ): PostCardHolder {
        // The cast requires the feed context to be an Activity; any other Context throws
        // ClassCastException here.
        val cardView = InflaterUtils.inflate(
            feedContext.context as Activity,
            R.layout.item_home_feed_post_card,
            parent,
            false
        )

        // The !! turns a null bind result, such as a view inflated from a layout without data
        // binding, into a NullPointerException.
        val binding = DataBindingUtil.bind<ItemHomeFeedPostCardBinding>(cardView)!!

        // While the launch flag reports started, the holder gets null and no video layout is
        // built. Otherwise VideoLayoutFactory builds one inside binding.postLayout.
        return if (LaunchOptFlags.isLaunchOptStarted()) {
            PostCardHolder(binding, null)
        } else {
            PostCardHolder(
                binding,
                VideoLayoutFactory.createPostVideoLayout(
                    feedContext.context,
                    binding.postLayout
                )
            )
        }
    }

    override fun getItemType(): Int {
        return 5
    }

    override fun getCardName(): String {
        return "article_card"
    }

    fun parsePostCardInfo(jsonObject: JsonObject?): PostCardInfo? {
        // A null jsonObject short-circuits to null without touching Gson; otherwise Gson maps
        // matching fields onto PostCardInfo.
        return jsonObject?.let { gson.fromJson(it, PostCardInfo::class.java) }
    }
}
