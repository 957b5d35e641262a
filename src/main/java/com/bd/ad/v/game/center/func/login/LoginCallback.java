/*
 * A single callback with no arguments, invoked when an operation completes; it carries no result
 * and no error.
 */
package com.bd.ad.v.game.center.func.login;

public interface LoginCallback {
    void onComplete();
}
