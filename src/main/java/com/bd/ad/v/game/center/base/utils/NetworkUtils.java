package com.bd.ad.v.game.center.base.utils;

/**
 * NetworkUtils2 under its older name.
 */
public class NetworkUtils extends NetworkUtils2 {
}
