package com.bd.ad.v.game.center.base.http;

/**
 * BaseObserver under the name some API callers use.
 */
public abstract class ResponseObserver<T> extends BaseObserver<T> {
}
