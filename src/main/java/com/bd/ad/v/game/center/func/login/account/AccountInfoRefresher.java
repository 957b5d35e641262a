package com.bd.ad.v.game.center.func.login.account;

import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.event.login.GuestLoginEvent;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the screens that the current user's account info changed, as a refresh login event.
 */
public class AccountInfoRefresher {
    private static final AccountInfoRefresher INSTANCE = new AccountInfoRefresher();

    public static AccountInfoRefresher getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        User user = UserInfoUtil.INSTANCE.getCurUser();
        if (user == null) {
            return;
        }
        if (user.isAccountLogin()) {
            EventBus.getDefault().post(new AccountLoginEvent(user, true, true));
        } else {
            EventBus.getDefault().post(new GuestLoginEvent(user, true, true));
        }
    }

    /** Called when a guest's account info arrived from the app server. */
    public void onAccountInfoFetched() {
        refresh();
    }
}
