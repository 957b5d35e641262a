/*
 * Turns a feed JSON object into a PostAndVideoCard that pairs one game card with one post, and
 * inflates the PostAndVideoCardHolder that shows it. The feed framework reaches it through the
 * HomeFeedItemFactory overrides, which pass straight to inflateHolder and parseCard. Both of those
 * methods first ask PatchProxy whether a loaded patch handles the call, and if so they return the
 * patch's result instead of running their own body. Parsing yields null unless the list has at
 * least two entries and its first two entries supply both a game card and a post.
 */
package com.bd.ad.v.game.center.home.v2.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.databinding.ItemHomeFeedPostAndVideoCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.holder.PostAndVideoCardHolder
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.home.v2.model.PostAndVideoCard
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlin.math.min

class ArticleCardFactory : HomeFeedItemFactory {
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
        // Distinct from the item types returned by the other factories here (1, 9, 10, 14, 15), as
        // is the name below.
        return 13
    }

    override fun getTypeName(): String {
        return "article_card"
    }

    fun inflateHolder(feedContext: FeedContext, parent: ViewGroup): PostAndVideoCardHolder {
        val patchProxy = PatchProxy.proxy(arrayOf(feedContext, parent), this, patchRedirect, false, 24361)

        if (patchProxy.isSupported) {
            return patchProxy.result as PostAndVideoCardHolder
        }

        val binding = ItemHomeFeedPostAndVideoCardBinding.inflate(
            LayoutInflater.from(feedContext.context),
            parent,
            false
        )
        return PostAndVideoCardHolder(binding)
    }

    fun parseCard(json: JsonObject?): PostAndVideoCard? {
        val patchProxy = PatchProxy.proxy(arrayOf(json), this, patchRedirect, false, 24362)
        if (patchProxy.isSupported) {
            return patchProxy.result as PostAndVideoCard?
        }

        json ?: return null
        // Each return null inside apply exits parseCard itself, so a partly filled card is dropped
        // rather than returned.
        return gson.fromJson(json, PostAndVideoCard::class.java)?.apply {
            var gameCard: GameCardBean2? = null
            var postInfo: VideoInfoBean? = null
            val jsonList = list
            if (jsonList == null || jsonList.size < 2) {
                return null
            }
            // Only the first two entries are used; a post entry second moves the post card right.
            for (i in 0 until min(jsonList.size, 2)) {
                val jsonObject = jsonList[i]
                // An entry with no type falls to the else branch and is read as the post.
                when (jsonObject["type"]?.asString ?: "") {
                    "game_card" -> {
                        gameCard = gson.fromJson(jsonObject, GameCardBean2::class.java)
                    }
                    else -> {
                        if (i == 1) {
                            isPostCardOnLeft = false
                        }
                        postInfo = gson.fromJson(jsonObject, VideoInfoBean::class.java)
                    }
                }
            }
            // Two game cards leave postInfo null and two posts leave gameCard null, so either case
            // gives no card. Example: [post, game] keeps the flag untouched, while [game, post]
            // sets isPostCardOnLeft to false.
            if (gameCard == null || postInfo == null) {
                return null
            }
            videoCardBean = gameCard
            this.postInfo = postInfo
            clearJsonObjectField()
        }
    }
}
