package com.bd.ad.v.game.center.func.login.gamesdk.api;

/**
 * The login channel to the games of one SDK type.
 */
public interface GameLoginApi {

    /** The account channel to the game with this package name. */
    IAccountCallbackApi getAccountCallback(String gamePackageName);

    /** The game's answer to a login request. */
    interface LoginResultListener {
        void onResult(boolean success, int errorCode, String errorMsg);
    }
}
