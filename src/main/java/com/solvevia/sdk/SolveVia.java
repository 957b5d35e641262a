package com.solvevia.sdk;

/**
 * Entry of the SDK: holds its switches, read on first use.
 */
public final class SolveVia {

    private static volatile Properties sProperties;

    private SolveVia() {
    }

    public static Properties getProperties() {
        if (sProperties == null) {
            synchronized (SolveVia.class) {
                if (sProperties == null) {
                    sProperties = new Properties();
                }
            }
        }
        return sProperties;
    }
}
