package com.bd.ad.v.game.center.func.login.callback;

/**
 * A login listener that also follows failed account logins as onLoginFail.
 */
public interface LoginStateListener extends LoginListener {
    void onLoginFail(int code, String msg, int type);

    @Override
    default void onFail(int code, String msg, int type) {
        onLoginFail(code, msg, type);
    }
}
