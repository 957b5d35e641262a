package com.bd.ad.v.game.center.common;

/**
 * Ids of the bindable variables of the common module's layouts; the values match the app's BR.
 */
public class BR {
    public static final int _all = 0;
    public static final int title = 1;
}
