package com.bd.ad.v.game.center.login.callback;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Result of an account login started from a screen; screens override what they need.
 */
public interface LoginCallback {
    default void onLoginSuccess(User user) {
    }

    default void onLoginError(int code, String message) {
    }
}
