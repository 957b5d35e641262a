package com.bd.ad.v.game.center.ad.api.service;

/**
 * Told once the CSJ ad network has started.
 */
public interface CsjInitSuccessCallback {
    void onSuccess();
}
