// Stand-in for the C2S tracker config.
package com.bytedance.android.ad.tracker_c2s;

import com.bytedance.android.ad.tracker_c2s.b.a.e;

/**
 * Built through a_3, which keeps the interceptors array by reference; d_2 runs them in array
 * order.
 */
public class a_2 {
    public final boolean enabled;
    public final com.bytedance.android.ad.tracker_c2s.a.a_2 identityProvider;
    public final e[] interceptors;

    a_2(a_3 builder) {
        enabled = builder.enabled;
        identityProvider = builder.identityProvider;
        interceptors = builder.interceptors;
    }

    public static class a_3 {
        private boolean enabled;
        private com.bytedance.android.ad.tracker_c2s.a.a_2 identityProvider;
        private e[] interceptors;

        public a_3 a(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public a_3 a(com.bytedance.android.ad.tracker_c2s.a.a_2 identityProvider) {
            this.identityProvider = identityProvider;
            return this;
        }

        public a_3 a(e[] interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
