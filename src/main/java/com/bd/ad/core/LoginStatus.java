package com.bd.ad.core;

import com.bd.ad.v.game.center.settings.AccountManager;

/**
 * The user's login state as ad events report it: status is 1 when logged in, else 0.
 */
public class LoginStatus {
    public final int status;

    private LoginStatus(int status) {
        this.status = status;
    }

    /** The state now; read again on every call. */
    public static LoginStatus get() {
        return new LoginStatus(AccountManager.isLogin() ? 1 : 0);
    }
}
