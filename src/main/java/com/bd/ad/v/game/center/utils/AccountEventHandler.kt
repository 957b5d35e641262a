/*
 * Keeps account data current: after register(), EventBus award-exchange and ad-skip events and
 * login-state changes all end in LoginManager.refreshAccountInfo(). Login-success callbacks push
 * the user's ids into the AppLogManager common params and refresh missions, game status, exchange,
 * cache, messages, ads and the mine page. Whether that full pass runs depends on the from code
 * each callback gets. The singleton is stateless apart from its registrations, so register() must
 * run before any of these callbacks fire.
 */
package com.bd.ad.v.game.center.utils

import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.event.SkipAdEvent
import com.bd.ad.v.game.center.api.event.ExchangeAwardEvent
import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.common.util.lib.CacheManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.exchange.ExchangeManager
import com.bd.ad.v.game.center.func.login.callback.LoginListener
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.message.core.MessageManager
import com.bd.ad.v.game.center.mine.helper.MineHelper
import com.bd.ad.v.game.center.mission.event.MissionEventManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object AccountEventHandler : LoginListener, MissionEventManager.Listener {

    private var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun register() {
        val ret =  PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 31249)
        if (ret.isSupported) {
            return
        }



        // Only the EventBus and mission-listener registrations sit behind the isRegistered check;
        // the login listener is added on every register() call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            MissionEventManager.getInstance().addListener(this)
        }
        LoginManager.getInstance().addLoginListener(this)
    }

    /**
     * Delivered on the main thread by EventBus, so the account refresh starts on the main thread
     * whatever thread posted the award event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeAwardSuccess(event: ExchangeAwardEvent) {
        val ret =  PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 31250)
        if (ret.isSupported) {
            return
        }



        LoginManager.getInstance().refreshAccountInfo()
    }

    /**
     * Also handled on the main thread; a change in ad-skip state triggers the same account refresh
     * as an award exchange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipChange(event: SkipAdEvent) {
        val ret =  PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 31253)
        if (ret.isSupported) {
            return
        }



        LoginManager.getInstance().refreshAccountInfo()
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        val ret =  PatchProxy.proxy(arrayOf(isLogin), this, changeQuickRedirect, false, 31248)
        if (ret.isSupported) {
            return
        }


        // Only a transition to logged-in triggers a refresh; a false value is ignored here.
        if (isLogin) LoginManager.getInstance().refreshAccountInfo()
    }

    override fun onAccountLoginSuc(user: User, from: Int) {
        val ret =  PatchProxy.proxy(arrayOf(user, from), this, changeQuickRedirect, false, 31252)
        if (ret.isSupported) {
            return
        }


        // With from == 1 only the ad login state and the mine page are synced; the REGISTER report
        // and the common-param updates below are skipped.
        if (from == 1) {
            AdServiceFacade.syncLoginState()
            MineHelper.refresh()
            return
        }
        // Missions are reported to before the log params are set, and the dependent managers are
        // refreshed afterwards, so later log events carry the new open_id and uid.
        MissionEventManager.getInstance().report("REGISTER", user.loginType)
        AppLogManager.getInstance().putCommonParam("is_login", "yes")
        AppLogManager.getInstance().putCommonParam("open_id", user.openId)
        AppLogManager.getInstance().putCommonParam("uid", user.userId.toString())
        MissionEventManager.getInstance().refreshMissions(false)
        GameModelManager.getInstance().checkAllStatus(false)
        ExchangeManager.refresh()
        CacheManager.onAccountChanged()
        MessageManager.getInstance().refreshMessages()
        AdServiceFacade.onUserChanged()
        MineHelper.refresh()
    }

    override fun onGuestLoginSuc(user: User, from: Int) {
        val ret =  PatchProxy.proxy(arrayOf(user, from), this, changeQuickRedirect, false, 31251)
        if (ret.isSupported) {
            return
        }



        // Unlike the account path, the exchange refresh runs before the from check, so it happens
        // on both branches.
        ExchangeManager.refresh()
        if (from == 1) {
            AdServiceFacade.syncLoginState()
            MineHelper.refresh()
            return
        }
        // Guest login updates open_id and uid but, unlike account login, neither sets is_login nor
        // reports REGISTER.
        AppLogManager.getInstance().putCommonParam("open_id", user.openId)
        AppLogManager.getInstance().putCommonParam("uid", user.userId.toString())
        MissionEventManager.getInstance().refreshMissions(false)
        MessageManager.getInstance().refreshMessages()
        GameModelManager.getInstance().checkAllStatus(false)
        AdServiceFacade.onUserChanged()
        MineHelper.refresh()
    }

    /**
     * Logout needs no handling here.
     */
    override fun onLogout() {}

}
