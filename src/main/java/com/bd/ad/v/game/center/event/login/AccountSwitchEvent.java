package com.bd.ad.v.game.center.event.login;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Posted when switching accounts ends: the new user, or the error.
 */
public class AccountSwitchEvent {
    private final User user;
    private final int errorCode;
    private final String errorMsg;
    private final boolean success;
    private final boolean newLogin;

    /** A successful switch; newLogin is true when the user signed in anew rather than picked a stored account. */
    public AccountSwitchEvent(User user, boolean newLogin) {
        this.user = user;
        this.errorCode = 0;
        this.errorMsg = null;
        this.success = true;
        this.newLogin = newLogin;
    }

    public AccountSwitchEvent(int errorCode, String errorMsg, boolean success) {
        this.user = null;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.success = success;
        this.newLogin = false;
    }

    public User getUser() {
        return user;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isNewLogin() {
        return newLogin;
    }
}
