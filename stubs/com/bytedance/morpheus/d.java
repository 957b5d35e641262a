// Stand-in for the plugin updater's short host-adapter accessor.
package com.bytedance.morpheus;

public class d {
    private static final d INSTANCE = new d();

    public static d a() { return INSTANCE; }

    /** The host's update version code. */
    public long b() { return MorpheusHelper.getAdapter().getUpdateVersionCode(); }
}
