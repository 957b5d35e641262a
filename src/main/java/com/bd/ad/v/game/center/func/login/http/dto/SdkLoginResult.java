package com.bd.ad.v.game.center.func.login.http.dto;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Result of a login with a third-party (SDK) token: the user and whether the token was bound to the
 * current account, or the error code and message.
 */
public class SdkLoginResult {
    public User user;
    public boolean isBind;
    public int errorCode;
    public String errorMessage;

    public SdkLoginResult(User user, boolean isBind, int errorCode, String errorMessage) {
        this.user = user;
        this.isBind = isBind;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
