// Stand-in for the APM SDK's IEnsure service: reports states that code should not reach.
package com.bytedance.services.apm.api;

public interface IEnsure {
    void ensureNotReachHere(String message);

    void ensureNotReachHere(Throwable throwable, String message);
}
