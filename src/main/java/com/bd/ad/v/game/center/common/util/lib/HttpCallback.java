package com.bd.ad.v.game.center.common.util.lib;

/**
 * Result of a request made through ApiServiceFactory, delivered on the main thread. onSuccess and
 * onError pass on to onResponse and onFailure unless overridden, so either pair can be
 * implemented.
 */
public interface HttpCallback {

    default void onSuccess(String result) {
        onResponse(result);
    }

    default void onError(HttpException e) {
        onFailure(e);
    }

    default void onResponse(String result) {
    }

    default void onFailure(HttpException e) {
    }
}
