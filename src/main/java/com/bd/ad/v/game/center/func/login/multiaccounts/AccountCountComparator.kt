/*
 * Orders stored user entries so that the newest login comes first, which puts the most recently
 * used account at the head of a sorted list. compare simply forwards to compareByCount.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.Comparator

object AccountCountComparator : Comparator<UserStoreInfo> {
    override fun compare(o1: UserStoreInfo, o2: UserStoreInfo): Int {
        return compareByCount(o1, o2)
    }
    /**
     * The most recent lastLoginTimestamp sorts first; equal timestamps yield 0.
     */
    fun compareByCount(c1: UserStoreInfo, c2: UserStoreInfo): Int {
        // When the redirect reports the call as supported, its result is used as the comparison
        // instead of the timestamp order.
        val patchProxyResult = PatchProxy.proxy(arrayOf(c1, c2), this, changeQuickRedirect, false, 20664)
        // Arguments are swapped to get descending order: with c1 at 100 and c2 at 200,
        // 200.compareTo(100) is positive, so c1 sorts after c2.
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Int
        } else c2.lastLoginTimeStamp.compareTo(c1.lastLoginTimeStamp)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
