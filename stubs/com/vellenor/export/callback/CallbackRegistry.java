// Stand-in for the virtual engine's export callback registry.
package com.vellenor.export.callback;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry {
    public static final CallbackRegistry instance = new CallbackRegistry();
    private final List<ExportCallback> callbacks = new ArrayList<>();

    public synchronized void register(ExportCallback callback) { callbacks.add(callback); }

    public synchronized void reset() { callbacks.clear(); }

    public synchronized List<ExportCallback> getCallbacks() { return new ArrayList<>(callbacks); }
}
