// Stands in for the log switch (obfuscated a_2) of the inflate_lib library.
package com.by.inflate_lib;

/** Turns the library's log of each inflation (code or XML, and how long it took) on or off. */
public final class a_2 {
    static volatile boolean logEnabled;

    private a_2() {
    }

    public static void a(boolean enabled) {
        logEnabled = enabled;
    }
}
