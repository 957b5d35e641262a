// Stands in for the task dispatcher interface of the catower device-strategy SDK.
package com.bytedance.catower.b;

/** Runs a task off the caller's thread. */
public interface c_2 {
    void a(Runnable runnable);
}
