package com.bd.ad.v.game.center.thread;

import com.bd.ad.v.game.center.base.thread.v3.ThreadOptConfig;

/**
 * The thread settings used before the server sent any: no device samples the monitors.
 */
public class ThreadOptConfigDefault {

    public ThreadOptConfig a() {
        return new ThreadOptConfig();
    }
}
