package com.bd.ad.v.game.center.func.login.http.dto;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Result of registering a new guest; user is set on success.
 */
public class GuestLoginQueryObj extends LGMobileQueryObj {
    public User user;
}
