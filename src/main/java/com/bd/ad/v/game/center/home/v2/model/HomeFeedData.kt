/*
 * Carries one page of home feed. Gson fills the raw card JSON and the ids of games that get no ad,
 * while feedItems is set in code and kept out of JSON. withCardList builds a fresh instance rather
 * than changing this one.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class HomeFeedData() {

    @Transient
    var feedItems: List<IHomeFeedItem> = mutableListOf()
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf(value), this, changeQuickRedirect, false,
                    24376
                ).isSupported
            ) return

            field = value
        }

    //屏蔽广告的gid列表，这些gid不会下发广告
    @SerializedName("gids_not_allow_ad_coverage")
    var gidsNotAllowAdCoverage: List<Long>? = null
        private set

    fun withCardList(cardList: List<JsonObject?>?): HomeFeedData {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(cardList), this, changeQuickRedirect,
            false, 24377
        )
        if (proxyResult.isSupported) return proxyResult.result as HomeFeedData
        // A null input gives an empty list. Otherwise the list is copied into a shallow ArrayList,
        // so later edits to the caller's list do not show here.
        return HomeFeedData().apply {
            this.cardList = ArrayList(cardList ?: ArrayList<JsonObject>())
        }
    }

    @SerializedName("list")
    var cardList: List<JsonObject?>? = null
        private set

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
