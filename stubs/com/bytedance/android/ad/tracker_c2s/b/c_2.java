// Stand-in for a C2S track response; the stand-in answers locally, nothing is sent.
package com.bytedance.android.ad.tracker_c2s.b;

public class c_2 {
    private final b_2 request;
    private final int statusCode;
    private final Throwable error;

    private c_2(b_2 request, int statusCode, Throwable error) {
        this.request = request;
        this.statusCode = statusCode;
        this.error = error;
    }

    /** A response taken by the stand-in for the request. */
    public static c_2 a(b_2 request) {
        return new c_2(request, 200, null);
    }

    /** A failed response. */
    public static c_2 a(Throwable error) {
        return new c_2(null, -1, error);
    }

    public boolean a() {
        return error == null && statusCode >= 200 && statusCode < 300;
    }

    public int b() {
        return statusCode;
    }

    public Throwable e() {
        return error;
    }

    public b_2 g() {
        return request;
    }
}
