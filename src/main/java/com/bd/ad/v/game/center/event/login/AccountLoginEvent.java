package com.bd.ad.v.game.center.event.login;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Posted when an account login ends: success, failure, or a refresh of the logged-in user.
 */
public class AccountLoginEvent {
    private final User user;
    private final boolean success;
    private final boolean refresh;

    public AccountLoginEvent(User user, boolean success, boolean refresh) {
        this.user = user;
        this.success = success;
        this.refresh = refresh;
    }

    public User getUser() {
        return user;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFail() {
        return !success;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
