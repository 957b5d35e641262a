/*
 * Carries the outcome of a bind-token request: the same response bean on success or on failure.
 */
package com.bd.ad.v.game.center.func.login;

public interface BindTokenCallback {
    void onSuccess(GetBindTokenResponseBean response);
    void onFailure(GetBindTokenResponseBean response);
}
