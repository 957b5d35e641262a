// Stand-in for the settings SDK's entry point for the app's default settings namespace.
package com.bytedance.news.common.settings;

import com.bytedance.news.common.settings.internal.h;
import com.bytedance.news.common.settings.internal.j;

public final class f {
    /** Not final: the app's debug tools put their own caches here. */
    static j SETTINGS_CACHE = new j();
    static h LOCAL_SETTINGS_CACHE = new h();

    private f() {
    }

    public static <T> T a(Class<T> clazz) {
        return a_2.a("").a(clazz);
    }

    public static void a(g listener, boolean onMainThread) {
        a_2.a("").a(listener, onMainThread);
    }

    /** Unregisters listener. */
    public static void a(g listener) {
        a_2.a("").remove(listener);
    }

    /** Asks the server for new settings; force skips the wait since the last request. */
    public static void a(boolean force) {
        a_2.a("").a(force);
    }
}
