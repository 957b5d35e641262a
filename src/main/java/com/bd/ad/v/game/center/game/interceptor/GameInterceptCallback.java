package com.bd.ad.v.game.center.game.interceptor;

/**
 * Told when every check of an interception has passed and the game action may go on.
 */
public interface GameInterceptCallback {
    void onGameContinue();
}
