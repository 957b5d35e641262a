/*
 * Holds one global mutable switch, false until some code assigns it.
 */
package com.bd.ad.v.game.center.base.ui;

public class FeatureFlags {
    /**
     * 默认是 false
     */
    public static boolean enabled = false;
}
