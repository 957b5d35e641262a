// Stand-in for a C2S track request.
package com.bytedance.android.ad.tracker_c2s.b;

public class b_2 {
    private final String url;

    public b_2(String url) {
        this.url = url;
    }

    /** The URL. */
    public String a() {
        return url;
    }
}
