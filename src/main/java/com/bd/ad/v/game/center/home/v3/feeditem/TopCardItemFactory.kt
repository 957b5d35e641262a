/*
 * Supplies the home feed with top cards. parseItem maps a JSON object to TopCardInfo with Gson,
 * and createHolder inflates ItemHomeFeedTopVideoGameCardOptBinding into a TopCardHolder. Unlike
 * the post and video factories, it uses a plain LayoutInflater and consults no launch flag.
 */
package com.bd.ad.v.game.center.home.v3.feeditem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedTopVideoGameCardOptBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v3.holder.TopCardHolder
import com.bd.ad.v.game.center.home.v3.model.TopCardInfo
import com.google.gson.Gson
import com.google.gson.JsonObject

class TopCardItemFactory : HomeFeedItemFactory {
	/**
	 * A single Gson instance is kept per factory and shared by every parseTopCardInfo call.
	 */
	private val gson = Gson()

	override fun createHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> {
		return createTopCardHolder(feedContext, parent)
	}

	override fun parseItem(jsonObject: JsonObject?): IHomeFeedItem? {
		return parseTopCardInfo(jsonObject)
	}

	fun createTopCardHolder(feedContext: FeedContext, parent: ViewGroup): TopCardHolder {
		// With attachToParent false, parent only supplies layout params, and adding the view is
		// left to the caller.
		return TopCardHolder(
			ItemHomeFeedTopVideoGameCardOptBinding.inflate(LayoutInflater.from(feedContext.context), parent, false)
		)
	}

	override fun getItemType(): Int {
		return 1
	}

	override fun getCardName(): String {
		return "selection_card"
	}

	fun parseTopCardInfo(jsonObject: JsonObject?): TopCardInfo? {
		// Returns null for null input; otherwise Gson builds TopCardInfo from the object's fields.
		return jsonObject?.let { gson.fromJson(it, TopCardInfo::class.java) }
	}
}
