package com.bd.ad.mira.keepalive;

import android.content.Context;

/**
 * Binds the addon keep-alive service, giving up after three failed tries.
 */
public class KeepAliveRetrier {

    private static final int MAX_RETRIES = 3;
    private int failures;

    public boolean tryBind(Context context) {
        if (failures >= MAX_RETRIES) {
            return false;
        }
        boolean bound = KeepAliveManager.getInstance(context).ensureBound();
        if (!bound) {
            failures++;
        }
        return bound;
    }
}
