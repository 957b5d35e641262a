// Stands in for the factor hub of the catower device-strategy SDK.
package com.bytedance.catower;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the factor callbacks and hands each new factor to all of them. */
public class h {
    private static final h INSTANCE = new h();
    private final CopyOnWriteArrayList<g> callbacks = new CopyOnWriteArrayList<>();

    public static h a() {
        return INSTANCE;
    }

    public void a(g callback) {
        if (callback != null) {
            callbacks.addIfAbsent(callback);
        }
    }

    public void b(Object factor) {
        for (g callback : callbacks) {
            callback.a(factor);
        }
    }
}
