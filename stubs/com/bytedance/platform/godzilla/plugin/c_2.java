// Stand-in for the crash-protection SDK's exception plugin: once started, consumes the uncaught exceptions it recognises.
package com.bytedance.platform.godzilla.plugin;

import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class c_2 extends Plugin {
    private static final List<c_2> ACTIVE = new CopyOnWriteArrayList<>();
    private static Thread.UncaughtExceptionHandler previous;

    /** Whether this plugin consumes e thrown on t. */
    public abstract boolean a(Thread t, Throwable e);

    /** Whether this plugin applies on this device. */
    public abstract boolean b();

    @Override
    public boolean start(StartType type) {
        if (!super.start(type) || !b()) {
            return false;
        }
        synchronized (ACTIVE) {
            if (ACTIVE.isEmpty()) {
                previous = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(c_2::uncaught);
            }
            ACTIVE.add(this);
        }
        return true;
    }

    private static void uncaught(Thread t, Throwable e) {
        for (c_2 plugin : ACTIVE) {
            if (plugin.a(t, e)) {
                Log.w("Godzilla", plugin.a() + " consumed " + e);
                // A consumed exception on the main thread leaves its looper running.
                if (Looper.getMainLooper() != null && t == Looper.getMainLooper().getThread()) {
                    Looper.loop();
                }
                return;
            }
        }
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
