package com.bd.ad.v.game.center.assist;

/**
 * State of a local game compared with the version offered: not installed, older, or current.
 */
public enum VerifyGameStatus {
    DOWNLOAD,
    UPDATE,
    INSTALLED
}
