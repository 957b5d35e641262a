package com.bd.ad.v.game.center.base.utils;

/**
 * SpUtils under the name the account code uses.
 */
public class PrefsHelper extends SpUtils {
}
