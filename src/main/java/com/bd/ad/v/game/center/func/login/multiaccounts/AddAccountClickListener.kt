/*
 * Click handler for adding an account. It checks the list size and the network, then shows the
 * loading state and starts a new-account login.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import android.view.View
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AddAccountClickListener(private val activity: MultiAccountManagerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 20675).isSupported) {
            return
        }
        // Ten items is the cap: at an itemCount of 10 or more, a toast appears and no login
        // starts.
        if (activity.adapter.itemCount >= 10) {
            ToastUtils2.show("最多添加10个帐号哦～")
            return
        }
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            ToastUtils2.show("当前网络状况不佳")
            return
        }
        // Loading is shown before the login call, so the screen is busy while LoginManager works;
        // NormalAccountLoginCallback receives the outcome.
        activity.showLoading(true)
        LoginManager.getInstance().loginNewAccount(activity, NormalAccountLoginCallback())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
