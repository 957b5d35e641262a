/*
 * Parses a feed JSON object into an InterestCardV1 and inflates the InterestCardHolderV1 for it,
 * registered as item type 14 with the name "new_user_interest_v1". As in the other factories,
 * PatchProxy may answer each worker call with a patch result before the normal body runs. A card
 * is kept only when its interest item list has entries.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedInterestCardV1Binding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.InterestCardHolderV1
import com.bd.ad.v.game.center.home.v2.model.InterestCardV1
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class InterestCardV1Factory : HomeFeedItemFactory {
    companion object {
        // Set by the hotfix framework when a patch is loaded.
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val gson = GsonBuilder().create()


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
        return 14
    }

    override fun getTypeName(): String {
        return "new_user_interest_v1"
    }

    fun inflateHolder(feedContext: FeedContext, parent: ViewGroup): InterestCardHolderV1 {
        val patchProxy = PatchProxy.proxy(arrayOf(feedContext, parent), this, patchRedirect, false, 24358)

        if (patchProxy.isSupported) {
            return patchProxy.result as InterestCardHolderV1
        }

        // Parent only lends layout parameters; the view is not attached to it here.
        val binding = ItemHomeFeedInterestCardV1Binding.inflate(
            LayoutInflater.from(feedContext.context),
            parent,
            false
        )
        return InterestCardHolderV1(binding)
    }

    fun parseCard(json: JsonObject?): InterestCardV1? {
        // When a patch handles parsing, its result is returned as is, without the empty-list rule
        // below.
        val patchProxy = PatchProxy.proxy(arrayOf(json), this, patchRedirect, false, 24357)
        if (patchProxy.isSupported) {
            return patchProxy.result as InterestCardV1?
        }

        json ?: return null
        // The return null inside apply exits parseCard, so a card whose interestItemList is null
        // or empty never reaches the feed.
        return gson.fromJson(json, InterestCardV1::class.java)?.apply {
            val interestItemList = interestItemList
            if (interestItemList.isNullOrEmpty()) {
                return null
            }
        }
    }
}
