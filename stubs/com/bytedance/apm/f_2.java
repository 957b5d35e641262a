// Stand-in for the APM SDK's config hub: passes a new config to its listeners.
package com.bytedance.apm;

import com.bytedance.apm.config.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f_2 {
    private static final List<e_2> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile e current;

    private f_2() {
    }

    /** Registers listener; it gets the current config at once when there is one. */
    public static void a(e_2 listener) {
        LISTENERS.add(listener);
        if (current != null) {
            listener.a(current);
        }
    }

    public static void a(e config) {
        current = config;
        for (e_2 listener : LISTENERS) {
            listener.a(config);
        }
    }
}
