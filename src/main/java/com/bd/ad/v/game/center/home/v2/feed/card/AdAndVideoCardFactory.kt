/*
 * Builds feed items of type 12 ("mix_ad_card"): it inflates the ad-and-video layout, creates a
 * video layout inside the ad group's parent view, and turns a JSON object into an AdAndVideoCard.
 * Parsing first deserializes the whole object with one shared Gson instance. It then walks
 * cardList to fill in the substitute game card for the ad, the video game card, and which side the
 * ad sits on. Finally it rejects cards that are incomplete, or that came from cache without a
 * substitute.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdAndVideoCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.AdAndVideoCardHolder
import com.bd.ad.v.game.center.home.v2.model.AdAndVideoCard
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.home.v3.video.VideoLayoutFactory
import com.google.gson.Gson
import com.google.gson.JsonObject

class AdAndVideoCardFactory : HomeFeedItemFactory {

    private val logTag = "AdAndVideoCardWorker"

    override fun getItemType(): Int {
        return 12
    }

    override fun getTypeName(): String {
        return "mix_ad_card"
    }

    private val gson = Gson()

    override fun createViewHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> = createHolder(feedContext, parent)

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): AdAndVideoCardHolder {
        val binding = ItemHomeFeedAdAndVideoCardBinding.inflate(LayoutInflater.from(feedContext.context), parent, false)
        // The video layout is built against binding.adGroupLayout.adViewParent of this same
        // binding before the holder receives both.
        val videoLayout =
            VideoLayoutFactory.create(feedContext.context, binding.adGroupLayout.adViewParent)
        return AdAndVideoCardHolder(binding, videoLayout)
    }

    override fun parseItem(json: JsonObject?): IHomeFeedItem? = parseCard(json)

    fun parseCard(json: JsonObject?): AdAndVideoCard? {
        if (json == null) {
            return null
        }
        val card = gson.fromJson(json, AdAndVideoCard::class.java)

        // A missing list, or one with fewer than two entries, gives null before any entry is read.
        val list = card.cardList ?: return null
        if (list.size < 2) {
            return null
        }
        for ((index, element) in list.withIndex()) {
            // An entry without a "type" becomes "" and is skipped. A later entry of the same type
            // overwrites what an earlier one set.
            when (element.get("type")?.asString.orEmpty()) {
                "ad_card" -> {
                    if (element.get("game_card") != null) {
                        element.get("game_card").asJsonObject?.let {
                            card.substitutionGameCardForAd = gson.fromJson(it, GameCardBean2::class.java)
                        }
                    }
                    // An ad entry at index 1 moves the ad to the right. At index 0 the flag keeps
                    // its deserialized value.
                    if (index == 1) {
                        card.isAdCardOnLeft = false
                    }
                }
                "game_card" -> {
                    card.videoCardBean = gson.fromJson(element, GameCardBean2::class.java)
                }
            }
        }
        // A card loaded from cache is shown only when an ad entry supplied a substitute game card,
        // so cached cards never rely on adCard alone.
        if (card.isFromCache && card.substitutionGameCardForAd == null) {
            VLog.d(logTag, "加载缓存场景，隐藏含有广告数据的卡片！！")
            return null
        }
        // A valid card needs either an adCard from deserialization or a substitute game card, and
        // it always needs a video card.
        if ((card.adCard == null && card.substitutionGameCardForAd == null) || card.videoCardBean == null) {
            VLog.e(logTag, "非法数据")
            return null
        }
        // Reached only after every check has passed.
        card.clearJsonObjectField()
        return card
    }
}
