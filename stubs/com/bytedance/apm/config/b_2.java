// Stand-in for the APM SDK's init config and its builder: the launch-trace switch and config, and the debug flag.
package com.bytedance.apm.config;

import com.bytedance.apm.launch.c_2;

public class b_2 {
    public final boolean launchTrace;
    public final c_2 launchConfig;
    public final boolean debug;

    b_2(a_2 builder) {
        launchTrace = builder.launchTrace;
        launchConfig = builder.launchConfig;
        debug = builder.debug;
    }

    public static a_2 t() {
        return new a_2();
    }

    public static class a_2 {
        boolean launchTrace;
        c_2 launchConfig;
        boolean debug;

        /** Switches launch tracing. */
        public a_2 c(boolean enable) {
            launchTrace = enable;
            return this;
        }

        public a_2 a(c_2 config) {
            launchConfig = config;
            return this;
        }

        public a_2 d(boolean isDebug) {
            debug = isDebug;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
