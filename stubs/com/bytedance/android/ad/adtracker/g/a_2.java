// Stand-in for the ad tracker SDK's settings.
package com.bytedance.android.ad.adtracker.g;

import org.json.JSONObject;

/**
 * Built through a_3, which keeps the settings JSON by reference and does not copy it.
 */
public class a_2 {
    public final boolean debug;
    public final boolean retry;
    public final JSONObject settings;

    a_2(a_3 builder) {
        debug = builder.debug;
        retry = builder.retry;
        settings = builder.settings;
    }

    public static class a_3 {
        private boolean debug;
        private boolean retry;
        private JSONObject settings;

        public a_3 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a_3 b(boolean retry) {
            this.retry = retry;
            return this;
        }

        public a_3 a(JSONObject settings) {
            this.settings = settings;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
