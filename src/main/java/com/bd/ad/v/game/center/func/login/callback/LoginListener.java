package com.bd.ad.v.game.center.func.login.callback;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Long-lived login listener; the type says whether a login, refresh or switch produced the user.
 * Listeners override only the events they follow.
 */
public interface LoginListener {
    void onAccountLoginSuc(User user, int type);

    default void onGuestLoginSuc(User user, int type) {
    }

    default void onFail(int code, String msg, int type) {
    }

    default void onFail(int code, String msg) {
    }

    default void onLogout() {
    }
}
