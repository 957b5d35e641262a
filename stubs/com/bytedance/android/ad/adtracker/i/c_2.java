// Stand-in for the ad tracker SDK's error.
package com.bytedance.android.ad.adtracker.i;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }

    public static c_2 a(String message) {
        return new c_2(message);
    }
}
