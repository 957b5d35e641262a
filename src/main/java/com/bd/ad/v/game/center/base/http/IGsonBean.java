package com.bd.ad.v.game.center.base.http;

/**
 * Marks a bean that is read from and written to JSON with Gson; its fields must be kept.
 */
public interface IGsonBean {
}
