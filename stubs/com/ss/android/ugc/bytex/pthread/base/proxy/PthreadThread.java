// Stand-in for the thread-pool convergence library's Thread replacement: a plain named Thread.
package com.ss.android.ugc.bytex.pthread.base.proxy;

public class PthreadThread extends Thread {
    public PthreadThread(Runnable target, String name) {
        super(target, name);
    }
}
