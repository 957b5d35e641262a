// Stand-in for the APM SDK's launch-trace config and its builder: four trace switches and the longest launch measured.
package com.bytedance.apm.launch;

public class c_2 {
    public final boolean[] traces;
    public final long maxLaunchMs;

    c_2(a_2 builder) {
        traces = builder.traces.clone();
        maxLaunchMs = builder.maxLaunchMs;
    }

    public static class a_2 {
        final boolean[] traces = new boolean[4];
        long maxLaunchMs;

        public a_2 a() {
            traces[0] = true;
            return this;
        }

        public a_2 b() {
            traces[1] = true;
            return this;
        }

        public a_2 c() {
            traces[2] = true;
            return this;
        }

        public a_2 d() {
            traces[3] = true;
            return this;
        }

        public a_2 a(long ms) {
            maxLaunchMs = ms;
            return this;
        }

        public c_2 e() {
            return new c_2(this);
        }
    }
}
