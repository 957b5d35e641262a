// Stands in for the logger interface of the catower device-strategy SDK.
package com.bytedance.catower.c;

/** Receives the SDK's log lines: a with a throwable for errors, b for info, a for debug. */
public interface d {
    void a(String tag, String content, Throwable throwable);

    void b(String tag, String content);

    void a(String tag, String content);
}
