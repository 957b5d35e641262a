package com.bd.ad.v.game.center.func.login.callback;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * One-shot result of an account login or bind.
 */
public interface AccountLoginCallback {
    void onBindOrLoginSuc(User user);

    void onFail(int code, String msg);
}
