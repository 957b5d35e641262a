package com.bd.ad.v.game.center.ad.api.service;

/**
 * An AdInitSuccessCallback registered through AdServiceFacade.
 */
public interface RealSuccessInitCallback extends AdInitSuccessCallback {
}
