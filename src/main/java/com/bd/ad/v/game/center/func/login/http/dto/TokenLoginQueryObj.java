package com.bd.ad.v.game.center.func.login.http.dto;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Result of signing a cached guest in again with its token; user is set on success.
 */
public class TokenLoginQueryObj extends LGMobileQueryObj {
    public User user;
}
