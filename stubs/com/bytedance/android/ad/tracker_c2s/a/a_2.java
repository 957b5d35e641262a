// Stand-in for the C2S tracker's device identity source; the base answers unknown (null) and the app overrides it.
package com.bytedance.android.ad.tracker_c2s.a;

public abstract class a_2 {
    /** Android id. */
    public String b() {
        return null;
    }

    /** OAID. */
    public String c() {
        return null;
    }

    /** OAID for the macro, "0" when none. */
    public abstract String d();

    /** Open UDID. */
    public String f() {
        return null;
    }

    /** IP address. */
    public String h() {
        return null;
    }
}
