/*
 * Provides one shared UserHistoryStore, created by Kotlin's default synchronized lazy on the first
 * read of historyStore and returned to every caller after that.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bd.ad.v.game.center.func.login.AccountStatusProxy
import com.bd.ad.v.game.center.func.login.AccountSwitchNotifier

object HistoryStoreHolder {

    @JvmStatic
    private val historyStoreLazy = lazy { UserHistoryStore() }

    private val loginManagerLazy: Lazy<AccountSwitchNotifier> = lazy {
        AccountStatusProxy.getInstance()
    }

    val historyStore: UserHistoryStore
        get() = historyStoreLazy.value
}
