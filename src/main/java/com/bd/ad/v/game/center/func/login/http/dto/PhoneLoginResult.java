package com.bd.ad.v.game.center.func.login.http.dto;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Result of a phone (SMS code) login: the user on success, else the error code and message.
 */
public class PhoneLoginResult {
    public User user;
    public int code;
    public String message;

    public PhoneLoginResult(User user, int code, String message) {
        this.user = user;
        this.code = code;
        this.message = message;
    }
}
