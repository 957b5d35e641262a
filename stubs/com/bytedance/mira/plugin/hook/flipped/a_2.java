// Stand-in for the plugin framework's hidden-API unlock; records that it was asked for.
package com.bytedance.mira.plugin.hook.flipped;

public class a_2 {
    private static volatile boolean done;

    public static void a() { done = true; }

    public static boolean isDone() { return done; }
}
