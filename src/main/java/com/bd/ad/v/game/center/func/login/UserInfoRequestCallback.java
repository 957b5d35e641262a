package com.bd.ad.v.game.center.func.login;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * Told when a request for the user's account info ends.
 */
public interface UserInfoRequestCallback {
    void onSuccess(User user);

    void onFail(int code, String msg);
}
