// Stand-in for the virtual engine's intent interceptor list.
package com.vellenor.export.interceptor;

import com.vellenor.hook.impl.IntentInterceptHook;
import java.util.ArrayList;
import java.util.List;

public class InterceptorManager {
    public static final InterceptorManager instance = new InterceptorManager();
    private final List<IntentInterceptHook> interceptors = new ArrayList<>();

    public synchronized void register(IntentInterceptHook hook) { interceptors.add(hook); }

    public synchronized List<IntentInterceptHook> getInterceptors() { return new ArrayList<>(interceptors); }
}
