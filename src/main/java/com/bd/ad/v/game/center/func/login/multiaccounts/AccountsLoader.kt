/*
 * Source for the account list stream: on each subscription it reads the stored login history,
 * sorts it newest login first, and emits that list once before completing.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.Collections

object AccountsLoader :  ObservableOnSubscribe<List<UserStoreInfo>>  {
    override fun subscribe(emitter: ObservableEmitter<List<UserStoreInfo>>) {
        if (PatchProxy.proxy(arrayOf<Any>(emitter), this, changeQuickRedirect, false, 20665).isSupported) {
            return
        }
        val historyStoreInfos: MutableList<UserStoreInfo> = HistoryStoreHolder.historyStore.loadHistory()
        // Collections.sort reorders the list returned by loadHistory in place, using the
        // descending timestamp order.
        Collections.sort(historyStoreInfos, AccountCountComparator)
        emitter.onNext(historyStoreInfos)
        // Completing right after the single onNext means each subscriber receives exactly one
        // list.
        emitter.onComplete()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
