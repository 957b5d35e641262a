package com.bytedance.xplay.common.a;

/**
 * Holder of the open-platform message callback type.
 */
public final class b_2 {
    private b_2() {
    }

    /** Told whether a message reached the cloud game; msg is the message id or the failure. */
    public interface b_3 {
        void a(boolean result, String msg);
    }
}
