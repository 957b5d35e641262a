package com.bd.ad.v.game.center.ad.api.service;

/**
 * Told how the CSJ ad network's start ends: success, or the failure code and message.
 */
public interface CsjInitSuccessCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
