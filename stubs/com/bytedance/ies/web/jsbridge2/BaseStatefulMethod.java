// Stand-in for the JS bridge's stateful method: one object per call that finishes later with a
// result or a failure. The parameter type is that of the subclass's public (P, CallContext) method.
package com.bytedance.ies.web.jsbridge2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public abstract class BaseStatefulMethod {
    /** Makes a new method object for each call. */
    public interface Provider {
        BaseStatefulMethod provideMethod();
    }

    interface Callback {
        void onResult(Object result);

        void onFailure(Throwable t);
    }

    private Callback callback;
    private boolean finished;

    protected abstract void invoke(Object params, CallContext context) throws Exception;

    protected abstract void onTerminate();

    protected final void finishWithResult(Object result) {
        Callback cb = finish();
        if (cb != null) {
            cb.onResult(result);
        }
    }

    protected final void finishWithFailure(Throwable t) {
        Callback cb = finish();
        if (cb != null) {
            cb.onFailure(t);
        }
    }

    private synchronized Callback finish() {
        if (finished) {
            return null;
        }
        finished = true;
        return callback;
    }

    synchronized boolean isFinished() {
        return finished;
    }

    final void start(Object params, CallContext context, Callback cb) {
        synchronized (this) {
            callback = cb;
        }
        try {
            invoke(params, context);
        } catch (Throwable t) {
            finishWithFailure(t);
        }
    }

    /** The declared type of the parameter the subclass works on; Object when none is found. */
    final Type paramType() {
        for (Class<?> c = getClass(); c != BaseStatefulMethod.class && c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 2 && types[1] == CallContext.class && types[0] != Object.class
                        && Modifier.isPublic(m.getModifiers()) && !m.isBridge()) {
                    return m.getGenericParameterTypes()[0];
                }
            }
        }
        return Object.class;
    }
}
