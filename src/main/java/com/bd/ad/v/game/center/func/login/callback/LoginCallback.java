package com.bd.ad.v.game.center.func.login.callback;

import com.bd.ad.v.game.center.func.login.model.User;

/**
 * One-shot result of a guest login.
 */
public interface LoginCallback {
    void onSuccess(User user);

    void onFail(int code, String msg);
}
