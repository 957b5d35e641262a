/*
 * Holds one shared integer constant, set to 10.
 */
package com.bd.ad.v.game.center.base.ui;

public class UiConstants {
    public static final int VALUE = 10;
}
