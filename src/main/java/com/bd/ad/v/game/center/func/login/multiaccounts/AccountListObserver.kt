/*
 * Receives the account list from an RxJava stream and passes each emitted list to the owning
 * activity for display. Subscription, error and completion do nothing here beyond the redirect
 * check, so a failed load never reaches the activity.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AccountListObserver(private val activity: MultiAccountManagerActivity) : Observer<List<UserStoreInfo>> {
    override fun onSubscribe(d: Disposable) {
        if (PatchProxy.proxy(arrayOf<Any>(d), this, changeQuickRedirect, false, 20667).isSupported) {
            return
        }
    }

    override fun onNext(userStoreInfos: List<UserStoreInfo>) {
        // Each emission goes straight to the activity; with AccountsLoader as the source, that is
        // one sorted list per subscription.
        showAccounts(userStoreInfos)
    }

    fun showAccounts(users: List<UserStoreInfo>) {
        if (PatchProxy.proxy(arrayOf<Any>(users), this, changeQuickRedirect, false, 20668).isSupported) {
            return
        }
        activity.showAccounts(users)
    }

    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 20666).isSupported) {
            return
        }
    }

    override fun onComplete() {}

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
