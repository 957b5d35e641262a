package com.bd.ad.v.game.center.ad.api.service;

/**
 * Told once the ad config has loaded and ads can really be requested.
 */
public interface AdInitSuccessCallback {
    void initSuccess();
}
