package com.bd.ad.v.game.center.func.login.model;

/**
 * The receipt the app server issues for signing a game's player in.
 */
public class GameLoginReceiptInfo {
    public String receipt;
}
