// Stand-in for the looper monitor's dispatch listener: d is true between a message's start and end.
package com.bytedance.monitor.collector;

public abstract class a_2 {
    protected boolean d;

    /** Whether this listener wants events now. */
    public boolean a() {
        return true;
    }

    public void a(String msg) {
        d = true;
    }

    public void b(String msg) {
        d = false;
    }
}
