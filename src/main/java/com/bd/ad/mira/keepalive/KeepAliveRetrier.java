package com.bd.ad.mira.keepalive;

import android.content.Context;

/**
 * Binds the addon keep-alive service, giving up after three failed tries in a row; a bind still connecting is no
 * failed try.
 */
public class KeepAliveRetrier {

    private static final int MAX_RETRIES = 3;
    private int failures;

    public boolean tryBind(Context context) {
        if (failures >= MAX_RETRIES) {
            return false;
        }
        KeepAliveManager manager = KeepAliveManager.getInstance(context);
        boolean bound = manager.ensureBound();
        if (bound) {
            failures = 0;
        } else if (!manager.isBinding()) {
            failures++;
        }
        return bound;
    }
}
