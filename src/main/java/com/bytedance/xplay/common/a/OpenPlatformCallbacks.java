package com.bytedance.xplay.common.a;

/**
 * Holder of the open-platform message callback type.
 */
public final class OpenPlatformCallbacks {
    private OpenPlatformCallbacks() {
    }

    /** Told whether a message reached the cloud game; msg is the message id or the failure. */
    public interface SendCallback {
        void onResult(boolean result, String msg);
    }
}
