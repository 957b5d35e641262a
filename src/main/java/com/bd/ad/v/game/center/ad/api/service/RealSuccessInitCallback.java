package com.bd.ad.v.game.center.ad.api.service;

/**
 * An AdInitCallback2 registered through AdServiceFacade.
 */
public interface RealSuccessInitCallback extends AdInitCallback2 {
}
