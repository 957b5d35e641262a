package com.bd.ad.v.game.center.base.ui;

/**
 * Ids of the bindable variables of the base ui module's layouts; the values match the app's BR.
 */
public class BR {
    public static final int _all = 0;
}
