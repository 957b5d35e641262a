// Stand-in for the upgrade SDK's parameters: app and device values the check sends to the upgrade server.
package com.bytedance.ad.videotool.upgrade;

public abstract class h {
    /** App id. */
    public String c;
    /** Channel. */
    public String d;
    /** Version code. */
    public int e;
    /** Update version code from the app's metadata. */
    public String f;
    /** Version name. */
    public String g;
    /** Runs the SDK's background work; a new thread when unset. */
    public a_2 i;

    /** Device id. */
    public abstract String a();

    /** Install id. */
    public abstract String b();

    public interface a_2 {
        void a(Runnable runnable);
    }
}
