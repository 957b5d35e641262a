// Stand-in for the crash-protection SDK's launch safe-mode plugin: holds the app's callback; no launch crashes are counted here.
package com.bytedance.platform.godzilla.launch.safe;

import com.bytedance.platform.godzilla.plugin.Plugin;

import java.util.List;

public class b_2 extends Plugin {
    public final a_2 callback;

    public b_2(a_2 callback) {
        this.callback = callback;
    }

    /** The app's safe-mode settings and reports. */
    public interface a_2 {
        /** Crash limit. */
        int a();

        /** Watchdog time in ms. */
        long b();

        /** Strategies to run on serial crashes. */
        List<c_2> c();

        void a(c_2 strategy, String crashKey, int serialCrashCount);

        void a(String crashKey, int serialCrashCount);
    }
}
