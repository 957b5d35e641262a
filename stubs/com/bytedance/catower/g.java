// Stands in for the factor callback interface of the catower device-strategy SDK.
package com.bytedance.catower;

/** Told each device factor (such as {@link ci}) when it is measured. */
public interface g {
    void a(Object factor);
}
