// Stand-in for the crash-protection SDK's crash portrait: what a known crash looks like and how it is fixed.
package com.bytedance.platform.godzilla.common;

public class c_2 {
    /** Crash type. */
    public String a;
    /** Crash message. */
    public String b;
    /** Crash stack. */
    public String c;
    /** Thread name. */
    public String d;
    /** OS version. */
    public String e;
    /** Device brand. */
    public String f;
    /** Device model. */
    public String g;
    /** App version. */
    public String h;
    /** Fix action. */
    public String i;

    @Override
    public String toString() {
        return "CrashPortrait{type=" + a + ", message=" + b + ", thread=" + d + ", fix=" + i + "}";
    }
}
