package com.bd.ad.v.game.center.login;

import android.app.Activity;

import com.bd.ad.v.game.center.event.login.AccountSwitchEvent;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.login.callback.LoginCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * The screens' view of login, carried out by func.login.LoginManager.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    private static com.bd.ad.v.game.center.func.login.LoginManager manager() {
        return com.bd.ad.v.game.center.func.login.LoginManager.getInstance();
    }

    /** Checks the stored user with the server, or starts a guest login when there is none. */
    public void init() {
        if (UserInfoUtil.INSTANCE.getCurUser() == null) {
            manager().guestLogin(null);
        } else {
            manager().validateUserFromNet();
        }
    }

    /** Whether a user is signed in with an account rather than as a guest. */
    public boolean isLogin() {
        return manager().isAccountLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** Opens the login page; a signed-in account gets the page for adding a new account. */
    public void login(Activity activity, LoginCallback callback) {
        AccountLoginCallback result = new AccountLoginCallback() {
            @Override
            public void onBindOrLoginSuc(User user) {
                if (callback != null) {
                    callback.onLoginSuccess(user);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onLoginError(code, msg);
                }
            }
        };
        if (!isLogin()) {
            manager().accountLogin(activity, result);
            return;
        }
        // The new account's login is announced as a new login, which the account manager lists.
        manager().setAccountLoginCallback(new AccountLoginCallback() {
            @Override
            public void onBindOrLoginSuc(User user) {
                EventBus.getDefault().post(new AccountSwitchEvent(user, true));
                result.onBindOrLoginSuc(user);
            }

            @Override
            public void onFail(int code, String msg) {
                result.onFail(code, msg);
            }
        });
        manager().loginNewAccount(activity, null);
    }

    public void logout() {
        manager().loginOut();
    }

    /** @param byUser true when the user asked to log out */
    public void logout(boolean byUser) {
        manager().loginOut(byUser);
    }

    public void clearLogin() {
        manager().loginOut();
    }

    public void refreshUser() {
        manager().refreshAccountInfo();
    }

    public void refreshUserInfo() {
        manager().refreshAccountInfo();
    }

    public void updateUserInfo() {
        manager().refreshAccountInfo();
    }
}
