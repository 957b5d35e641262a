/*
 * Creates video cards for the home feed. createHolder inflates item_home_feed_video_card via
 * InflaterUtils, binds it and wraps it in a VideoCardHolder. parseItem maps JSON to VideoCardInfo
 * through a shared Gson instance. LaunchOptFlags decides whether the video layout and game info
 * view are created together with the holder.
 */
package com.bd.ad.v.game.center.home.v3.feeditem

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.andinflater.translator.InflaterUtils
import com.bd.ad.v.game.center.databinding.ItemHomeFeedVideoCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v3.holder.VideoCardHolder
import com.bd.ad.v.game.center.home.v3.model.VideoCardInfo
import com.bd.ad.v.game.center.home.v3.video.VideoLayoutFactory
import com.google.gson.Gson
import com.google.gson.JsonObject

class VideoCardItemFactory : HomeFeedItemFactory {
	private val gson = Gson()

	override fun createHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> {
		return createVideoCardHolder(feedContext, parent)
	}

	override fun parseItem(jsonObject: JsonObject?): IHomeFeedItem? {
		return parseVideoCardInfo(jsonObject)
	}

	fun createVideoCardHolder(
		feedContext: FeedContext,
		parent: ViewGroup
	): VideoCardHolder {
		// The cast requires the feed context to be an Activity, or a ClassCastException is thrown
		// before inflation.
		val cardView = InflaterUtils.inflate(
			feedContext.context as Activity, R.layout.item_home_feed_video_card,
			parent, false
		)

		// The !! turns a null bind result into a NullPointerException instead of a holder with no
		// binding.
		val binding = DataBindingUtil.bind<ItemHomeFeedVideoCardBinding>(cardView)!!

		// When the flag reports started, both the video layout and the game info view are passed
		// as null. Otherwise both are created in the same binding.videoLayout container, video
		// layout first.
		return if (LaunchOptFlags.isLaunchOptStarted()) {
			VideoCardHolder(binding, null, null)
		} else {
			VideoCardHolder(
				binding,
				VideoLayoutFactory.createVideoLayout(
					feedContext.context,
					binding.videoLayout
				),
				VideoLayoutFactory.createGameInfoView(
					feedContext.context,
					binding.videoLayout
				)
			)
		}
	}

	override fun getItemType(): Int {
		return 0
	}

	override fun getCardName(): String {
		return "game_card"
	}

	fun parseVideoCardInfo(jsonObject: JsonObject?): VideoCardInfo? {
		// A null jsonObject yields null without calling Gson; otherwise Gson fills VideoCardInfo
		// from matching fields.
		return jsonObject?.let { gson.fromJson(it, VideoCardInfo::class.java) }
	}
}
