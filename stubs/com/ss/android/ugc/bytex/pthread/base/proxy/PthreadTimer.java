// Stand-in for the thread-pool convergence library's Timer replacement: a plain named Timer.
package com.ss.android.ugc.bytex.pthread.base.proxy;

import java.util.Timer;

public class PthreadTimer extends Timer {
    public PthreadTimer(String name) {
        super(name);
    }
}
