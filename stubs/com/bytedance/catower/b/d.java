// Stands in for the delayed-task scheduler interface of the catower device-strategy SDK.
package com.bytedance.catower.b;

/** Schedules a task after a delay in milliseconds, and cancels it. */
public interface d {
    void a(Runnable runnable, int delay);

    void a(Runnable runnable);
}
