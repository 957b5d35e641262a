// Stand-in for the settings SDK's lazy config: the app's update version code.
package com.bytedance.news.common.settings;

public class e {
    public final String updateVersionCode;

    e(String updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }

    public static class a_2 {
        private String updateVersionCode;

        public a_2 a(String updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }

        public e a() {
            return new e(updateVersionCode);
        }
    }
}
