// Stands in for the factor formatter of the catower device-strategy SDK.
package com.bytedance.catower;

/** Describes a factor for logs. */
public class f {
    public static final class a {
        public static String a(Object factor) {
            return factor == null ? "null" : factor.getClass().getSimpleName() + ":" + factor;
        }
    }
}
