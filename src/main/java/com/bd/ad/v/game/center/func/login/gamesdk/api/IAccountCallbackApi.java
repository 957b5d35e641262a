package com.bd.ad.v.game.center.func.login.gamesdk.api;

import com.ss.union.game.sdk.vcenter.a.b_2;

/**
 * Account answers sent to one game.
 */
public interface IAccountCallbackApi {
    /** Tells the game that its account request failed. */
    void onError(int code, String message, String extra);

    /** Logs the game in with the receipt of the app's account. */
    void loginWithReceipt(b_2 info, GameLoginApi.LoginResultListener listener);

    /** Binds the game's guest account to the app's account with the receipt. */
    void bindWithReceipt(b_2 info, GameLoginApi.LoginResultListener listener);
}
