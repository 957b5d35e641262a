/*
 * Pairs a list view type with either a game detail entry or an ad, with value equality over all
 * three properties. equals, hashCode and toString are written out by hand. Each first lets a
 * hotfix PatchProxy redirect return its own result, and otherwise computes the same result a data
 * class would generate.
 */
package com.bd.ad.v.game.center.gamedetail2.adapter

import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class GameDetailBeanWrapper(val viewType: Int, val game: GameDetailBean? = null, val ad: AdInfoModel? = null) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, patchRedirect, false, 22481)
        if (proxy.isSupported) return proxy.result as Boolean
        if (this === other) return true
        if (other !is GameDetailBeanWrapper) return false
        return viewType == other.viewType && game == other.game && ad == other.ad
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 22479)
        if (proxy.isSupported) return proxy.result as Int
        // Fields are combined with factor 31, and a null field counts as 0. For example, viewType
        // 2 with both fields null gives (2*31+0)*31+0 = 1922.
        var result = viewType * 31 + (game?.hashCode() ?: 0)
        result = result * 31 + (ad?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 22482)
        if (proxy.isSupported) return proxy.result as String
        return "GameDetailBeanWrapper(viewType=$viewType, game=$game, ad=$ad)"
    }
}
