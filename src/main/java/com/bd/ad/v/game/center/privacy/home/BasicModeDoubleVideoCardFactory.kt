/*
 * Feed item factory for card type 7, named multi_game_card. It inflates
 * ItemBasicModeDoubleVideoCardBinding views into a BasicModeDoubleVideoCardHolder and maps a JSON
 * object onto DoubleVideoCard with Gson. The interface methods createHolder and parseItem only
 * delegate to the public buildHolder and parseCard. Each of those first lets PatchProxy supply a
 * result before doing its own work.
 */
package com.bd.ad.v.game.center.privacy.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bd.ad.v.game.center.databinding.ItemBasicModeDoubleVideoCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.model.DoubleVideoCard
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class BasicModeDoubleVideoCardFactory : HomeFeedItemFactory {
    /**
     * Default-configured Gson, built once per factory and reused for every parseCard call.
     */
    private val gson: Gson = GsonBuilder().create()

    override fun createHolder(feedContext: FeedContext, parent: ViewGroup): HomeFeedItemHolder<*> {
        return buildHolder(feedContext, parent)
    }

    override fun parseItem(jsonObject: JsonObject?): IHomeFeedItem? {
        return parseCard(jsonObject)
    }

    override fun getCardType(): Int {
        return 7
    }

    override fun getCardName(): String {
        return "multi_game_card"
    }

    fun buildHolder(feedContext: FeedContext, parent: ViewGroup): BasicModeDoubleVideoCardHolder {
        val patchProxyResult = PatchProxy.proxy(arrayOf(feedContext, parent), this, quickRedirect, false, 27943)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BasicModeDoubleVideoCardHolder
        }
        // attachToRoot is false so the feed container, not the inflater, attaches the view; parent
        // is still passed so its layout params are resolved.
        return BasicModeDoubleVideoCardHolder(ItemBasicModeDoubleVideoCardBinding.inflate(LayoutInflater.from(feedContext.context), parent, false))
    }

    fun parseCard(jsonObject: JsonObject?): DoubleVideoCard? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(jsonObject), this, quickRedirect, false, 27942)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DoubleVideoCard?
        }
        // A null input returns null without calling Gson; otherwise fields are bound onto
        // DoubleVideoCard by Gson's default name mapping.
        return if (jsonObject != null) {
            gson.fromJson(jsonObject, DoubleVideoCard::class.java)
        } else null
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
