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

    public AccountSwitchEvent(User user, boolean success) {
        this.user = user;
        this.errorCode = 0;
        this.errorMsg = null;
        this.success = success;
    }

    public AccountSwitchEvent(int errorCode, String errorMsg, boolean success) {
        this.user = null;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.success = success;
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
}
